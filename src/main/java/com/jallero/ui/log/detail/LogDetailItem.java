/*
 * Common base type of the three detail rows; subclasses pass null to the marker constructor.
 */
package com.jallero.ui.log.detail;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LogDetailItem {
   private LogDetailItem() {
   }

   public LogDetailItem(DefaultConstructorMarker marker) {
      this();
   }
}
