/*
 * Maps a downloaded file record onto the database table file, one annotated field per column, and
 * supplies where-clause strings for looking records up. Instances are created through the nested
 * Builder, which defaults the status to copy, and setStatus is the only way to change a field
 * afterwards. Each static query helper puts column names and values into a map and lets
 * SqliteDao.buildWhereClause render the clause, so the map keys must match the column names
 * declared on the fields.
 */
package com.amap.api.cache;

import java.util.HashMap;
import java.util.Map;

@DbTable(tableName = "file")
public class DownloadFileInfo {

    @DbColumn(columnName = "fname", columnType = 6)
    private String fileName;

    @DbColumn(columnName = "md", columnType = 6)
    private String md5;

    @DbColumn(columnName = "sname", columnType = 6)
    private String serviceName;

    @DbColumn(columnName = "version", columnType = 6)
    private String version;

    @DbColumn(columnName = "dversion", columnType = 6)
    private String dexVersion;

    @DbColumn(columnName = "status", columnType = 6)
    private String status;

    /**
     * Private and never called in this class, so outside code builds instances by passing a
     * Builder to the public constructor.
     */
    private DownloadFileInfo() {
    }

    /**
     * Copies every Builder field, including the status default when setStatus was not called.
     */
    public DownloadFileInfo(Builder builder) {
        this.fileName = builder.fileName;
        this.md5 = builder.md5;
        this.serviceName = builder.serviceName;
        this.version = builder.version;
        this.dexVersion = builder.dexVersion;
        this.status = builder.status;
    }

    public static String buildServiceQuery(String tServiceName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sname", tServiceName);
        return SqliteDao.buildWhereClause(params);
    }

    /**
     * Filters by service name together with dex version, through the sname and dversion columns.
     */
    public static String buildVersionQuery(String tServiceName, String tDexVersion) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sname", tServiceName);
        params.put("dversion", tDexVersion);
        return SqliteDao.buildWhereClause(params);
    }

    /**
     * Combines four conditions: file name, service name, version and dex version.
     */
    public static String buildFullQuery(String tFileName, String tServiceName, String tVersion, String tDexVersion) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("fname", tFileName);
        params.put("sname", tServiceName);
        params.put("dversion", tDexVersion);
        params.put("version", tVersion);
        return SqliteDao.buildWhereClause(params);
    }

    public static String buildFileQuery(String tFileName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("fname", tFileName);
        return SqliteDao.buildWhereClause(params);
    }

    /**
     * Finds records of one service in a given status, such as the default copy.
     */
    public static String buildStatusQuery(String tServiceName, String tStatus) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sname", tServiceName);
        params.put("status", tStatus);
        return SqliteDao.buildWhereClause(params);
    }

    public String getFileName() {
        return fileName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMd5() {
        return md5;
    }

    public String getVersion() {
        return version;
    }

    public String getDexVersion() {
        return dexVersion;
    }

    public String getStatus() {
        return status;
    }

    public static class Builder {

        private String status = "copy";
        private String fileName;
        private String md5;
        private String serviceName;
        private String version;
        private String dexVersion;

        public Builder(String fileName, String md5, String serviceName, String version, String dexVersion) {
            this.fileName = fileName;
            this.md5 = md5;
            this.serviceName = serviceName;
            this.version = version;
            this.dexVersion = dexVersion;
        }

        /**
         * Returns the builder itself so calls can be chained before build.
         */
        public Builder setStatus(String tStatus) {
            this.status = tStatus;
            return this;
        }

        public DownloadFileInfo build() {
            return new DownloadFileInfo(this);
        }

    }
}
