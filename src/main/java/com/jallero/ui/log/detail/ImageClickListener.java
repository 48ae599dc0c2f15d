/*
 * Handles a tap on one image of a grid row by passing the tapped view, the grid's full image list
 * and the tapped image string to the adapter's onImageClick callback.
 */
package com.jallero.ui.log.detail;

import android.view.View;

import com.jallero.widget.GridImageLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class ImageClickListener extends Lambda implements Function2 {
   final GridImageLayout layout;
   final LogDetailAdapter adapter;
   final LogDetailItem model;

   ImageClickListener(GridImageLayout layout, LogDetailAdapter adapter, LogDetailItem model) {
      super(2);
      this.layout = layout;
      this.adapter = adapter;
      this.model = model;
   }

   @Override
   public Object invoke(Object view, Object image) {
      this.onClick((View) view, (String) image);
      return Unit.INSTANCE;
   }

   public final void onClick(View view, String s) {
      // The callback is read at tap time, not bind time, so one set after binding still applies;
      // with none set, the tap does nothing.
      Function3 onImageClick = this.adapter.getOnImageClick();
      if (onImageClick != null) {
         onImageClick.invoke(view, this.layout.getImages(), s);
      }
   }
}
