/*
 * Carries the log's image list as one grid row, which the activity places right after the first
 * content entry.
 */
package com.jallero.ui.log.detail;

import java.util.List;

public final class ImagesItem extends LogDetailItem {
   private final List<String> images;

   public ImagesItem(List<String> images) {
      super(null);
      this.images = images;
   }

   public final List<String> getImages() {
      return this.images;
   }
}
