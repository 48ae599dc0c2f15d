/*
 * Wraps one parsed log entry as a list row; the adapter shows its title, description and content.
 */
package com.jallero.ui.log.detail;

import com.app.new_.LogItem;

public final class ContentItem extends LogDetailItem {
   private final LogItem content;

   public ContentItem(LogItem content) {
      super(null);
      this.content = content;
   }

   public final LogItem getContent() {
      return this.content;
   }
}
