/*
 * Acts on the choice made in the image source list dialog. The item index picks either the camera
 * or the image picker. Each path starts work under a request code that onActivityResult in
 * TempTaskDealActivity reads back to put the new images into the editable grid.
 */
package com.jallero.ui.task.temporary.deal;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jallero.ui.image.picker.ImagePickerActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class ImageSourceSelection extends Lambda implements Function3 {
   final MaterialDialog dialog;
   final TempTaskDealActivity activity;
   final ArrayList list;

   ImageSourceSelection(MaterialDialog dialog, TempTaskDealActivity activity, ArrayList images) {
      super(3);
      this.dialog = dialog;
      this.activity = activity;
      this.list = images;
   }

   @Override
   public Object invoke(Object dialog, Object which, Object text) {
      this.onImageSourceSelected((MaterialDialog) dialog, ((Number) which).intValue(), (String) text);
      return Unit.INSTANCE;
   }

   // 0 takes a photo, 1 opens the image picker.
   public final void onImageSourceSelected(MaterialDialog dialog, int which, String text) {
      switch(which) {
      case 0:
         // Request code 1 goes to the camera permission request. onActivityResult treats code 1 as
         // a capture and adds the returned path to the grid.
         TempTaskDealActivity.getCameraUtilOf(this.activity).requestCameraPermission(1);
         break;
      case 1: {
         TempTaskDealActivity activity = this.activity;
         ImagePickerActivity.Launcher launcher = ImagePickerActivity.Companion;
         Context context = this.dialog.getContext();
         // The picker gets the grid's current images and request code 2. Its resultImages list
         // then replaces the grid's images rather than adding to them.
         activity.startActivityForResult(launcher.createIntent(context, this.list), 2);
         break;
      }
      // Any other index, including a third list entry, does nothing.
      default:
         break;
      }
   }
}
