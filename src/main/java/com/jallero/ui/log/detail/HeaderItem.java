/*
 * Holds the header row: creation and upload times in epoch milliseconds, which the adapter formats
 * as a date and as a date-time, plus the submitter name shown as text.
 */
package com.jallero.ui.log.detail;

public final class HeaderItem extends LogDetailItem {
   private final long createTime;
   private final long uploadTime;
   private final String submitter;

   public HeaderItem(long createTime, long uploadTime, String submiter) {
      super(null);
      this.createTime = createTime;
      this.uploadTime = uploadTime;
      this.submitter = submiter;
   }

   public final long getCreateTime() {
      return this.createTime;
   }

   public final long getUploadTime() {
      return this.uploadTime;
   }

   public final String getSubmitter() {
      return this.submitter;
   }
}
