/*
 * Acts as the negative-button action of the submit confirmation dialog. It dismisses the dialog
 * given to its constructor and ignores the dialog passed to invoke.
 */
package com.jallero.ui.task.temporary.deal;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DismissDialog extends Lambda implements Function1 {
   final MaterialDialog dialog;

   DismissDialog(MaterialDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   @Override
   public Object invoke(Object dialog) {
      this.dismissDialog((MaterialDialog) dialog);
      return Unit.INSTANCE;
   }

   public final void dismissDialog(MaterialDialog it) {
      this.dialog.dismiss();
   }
}
