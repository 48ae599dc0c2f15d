/*
 * Maps one row of the update_item_download_info table through Table and Column annotations,
 * holding an adcode, file length, splitter and start and end positions; the no-argument
 * constructor keeps the field defaults.
 */
package com.amap.api.cache;

@Table(name = "update_item_download_info")
class UpdateItemDownloadInfo {
	@Column(name = "mAdcode", type = 6)
	private String adcode = "";
	@Column(name = "fileLength", type = 5)
	private long fileLength = 0l;
	@Column(name = "splitter", type = 2)
	private int splitter = 0;
	@Column(name = "startPos", type = 5)
	private long startPos = 0;
	@Column(name = "endPos", type = 5)
	private long endPos = 0;

	public UpdateItemDownloadInfo(String adcode, long fileLength, int splitter,
			long startPos, long endPos) {
		this.adcode = adcode;
		this.fileLength = fileLength;
		this.splitter = splitter;
		this.startPos = startPos;
		this.endPos = endPos;
	}

	public UpdateItemDownloadInfo() {

	}

	// selection clause matching rows by adcode
	public static String formatAdcode(String adcode) {
		// For adcode 110000 this returns mAdcode='110000', placing the value between single quotes
		// as given.
		return "mAdcode" + "=" + "'" + adcode + "'";
	}
}
