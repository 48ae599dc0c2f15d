/*
 * Row type for the update_item_file table, mapping an adcode and a file name to columns through
 * annotations. An instance built with the no-arg constructor starts with empty strings rather than
 * null.
 */
package com.amap.api.cache;

@DbTable(tableName = "update_item_file")
class UpdateItem {
    @DbColumn(columnName = "mAdcode", columnType = 6)
    private String adcode = "";
    @DbColumn(columnName = "file", columnType = 6)
    private String file = "";

    public UpdateItem() {
    }

    public UpdateItem(String adcode, String file) {
        this.adcode = adcode;
        this.file = file;
    }

    /**
     * Builds the text mAdcode='X' for a given X, matching the column name declared on the adcode
     * field.
     */
    public static String adcodeToString(String adcode) {
        StringBuilder buf = new StringBuilder();
        buf.append("mAdcode='");
        buf.append(adcode);
        buf.append('\'');
        return buf.toString();
    }

    public String getFile() {
        return this.file;
    }
}
