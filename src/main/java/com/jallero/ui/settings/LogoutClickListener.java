/*
 * Builds and shows the logout confirmation dialog when the logout text is tapped. Each click
 * creates a fresh boolean holder and hands it to two listeners: ClearDataCheckListener writes it
 * whenever the checkbox changes, and LogoutConfirmListener reads it when the positive button is
 * pressed.
 */
package com.jallero.ui.settings;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.checkbox.DialogCheckboxExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

final class LogoutClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    LogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MaterialDialog dialog = new MaterialDialog((Context) this.activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        LifecycleExtKt.lifecycleOwner(dialog, (LifecycleOwner) this.activity);
        // Starts false to match the checkbox's unchecked default, so confirming without touching
        // the box calls logout with false.
        Ref.BooleanRef clearLocalData = new Ref.BooleanRef();
        clearLocalData.element = false;
        dialog.title((Integer) null, "退出登录");
        DialogCheckboxExtKt.checkBoxPrompt(dialog, 0, "删除本地信息？", false, (Function1) (new ClearDataCheckListener(clearLocalData)));
        dialog.positiveButton((Integer) null, (CharSequence) "退出", (Function1) (new LogoutConfirmListener(this, clearLocalData)));
        // No callback is given, so this button adds no action of its own.
        dialog.negativeButton((Integer) null, (CharSequence) "取消", (Function1) null);
        dialog.show();
    }
}
