/*
 * Handles a tap on an image in the editable grid. The tapped view and image path arrive through
 * invoke as plain objects, are cast, and are forwarded to showImageViewer together with all of the
 * grid's images, so the viewer opens on the tapped one.
 */
package com.jallero.ui.task.temporary.deal;

import android.view.View;

import com.jallero.widget.GridImageLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DealImageClick extends Lambda implements Function2 {
   final GridImageLayout layout;
   final TempTaskDealActivity activity;

   DealImageClick(GridImageLayout layout, TempTaskDealActivity activity) {
      super(2);
      this.layout = layout;
      this.activity = activity;
   }

   @Override
   public Object invoke(Object view, Object path) {
      this.onImageClick((View) view, (String) path);
      return Unit.INSTANCE;
   }

   public final void onImageClick(View view, String s) {
      TempTaskDealActivity.showImageViewer(this.activity, view, this.layout.getImages(), s);
   }
}
