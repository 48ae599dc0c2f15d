/*
 * Opens the image viewer when an image in the read-only feedback grid is tapped. The viewer gets
 * all of that grid's images and starts at the tapped path. It works like DealImageClick but is
 * attached to feedImageLayout.
 */
package com.jallero.ui.task.temporary.deal;

import android.view.View;

import com.jallero.widget.GridImageLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class FeedbackImageClick extends Lambda implements Function2 {
   final GridImageLayout layout;
   final TempTaskDealActivity activity;

   FeedbackImageClick(GridImageLayout layout, TempTaskDealActivity activity) {
      super(2);
      this.layout = layout;
      this.activity = activity;
   }

   @Override
   public Object invoke(Object view, Object path) {
      this.onFeedImageClick((View) view, (String) path);
      return Unit.INSTANCE;
   }

   public final void onFeedImageClick(View view, String path) {
      TempTaskDealActivity.showImageViewer(this.activity, view, this.layout.getImages(), path);
   }
}
