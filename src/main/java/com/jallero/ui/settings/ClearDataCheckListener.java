/*
 * Copies the logout dialog's checkbox state into a shared boolean holder. LogoutConfirmListener
 * later reads that holder when the user confirms.
 */
package com.jallero.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ClearDataCheckListener extends Lambda implements Function1 {
    final Ref.BooleanRef $clearLocalData;

    ClearDataCheckListener(Ref.BooleanRef clearLocalData) {
        super(1);
        this.$clearLocalData = clearLocalData;
    }

    @Override
    public Object invoke(Object checked) {
        // The dialog passes a boxed Boolean. Unboxing it writes the latest checked state into the
        // holder.
        this.setClearLocalData(((Boolean) checked).booleanValue());
        return Unit.INSTANCE;
    }

    public final void setClearLocalData(boolean it) {
        this.$clearLocalData.element = it;
    }
}
