/*
 * Opens the image source dialog when the add tile of the editable image grid is tapped. It passes
 * the grid's current images, so that a picker launched from the dialog starts from that list.
 */
package com.jallero.ui.task.temporary.deal;

import com.jallero.widget.GridImageLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AddImageClick extends Lambda implements Function0 {
   final GridImageLayout layout;
   final TempTaskDealActivity activity;

   AddImageClick(GridImageLayout layout, TempTaskDealActivity activity) {
      super(0);
      this.layout = layout;
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      this.onAddImageClick();
      return Unit.INSTANCE;
   }

   public final void onAddImageClick() {
      TempTaskDealActivity.openImageSourceDialog(this.activity, this.layout.getImages());
   }
}
