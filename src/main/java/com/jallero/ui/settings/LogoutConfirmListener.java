/*
 * Handles the logout dialog's positive button. It logs out through the activity's UserRepository,
 * passing the checkbox state from the shared holder, then sends the user to the login screen.
 */
package com.jallero.ui.settings;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class LogoutConfirmListener extends Lambda implements Function1 {
    final LogoutClickListener this$0;
    final Ref.BooleanRef $clearLocalData;

    @Override
    public Object invoke(Object dialog) {
        this.onConfirm((MaterialDialog) dialog);
        return Unit.INSTANCE;
    }

    public final void onConfirm(MaterialDialog it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The holder is read at confirm time, so it reflects the last checkbox change. Logout runs
        // before navigation starts.
        SettingsActivity.getUserRepositoryOf(this.this$0.activity).logout(this.$clearLocalData.element);
        SettingsActivity.navigateToLoginOf(this.this$0.activity);
    }

    LogoutConfirmListener(LogoutClickListener listener, Ref.BooleanRef clearLocalData) {
        super(1);
        this.this$0 = listener;
        this.$clearLocalData = clearLocalData;
    }
}
