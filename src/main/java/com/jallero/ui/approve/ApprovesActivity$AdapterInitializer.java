/*
 * A stateless zero-argument function whose invoke builds a new ApproveAdapter. Its shared INSTANCE
 * is handed to a lazy delegate, so the adapter is created on first access.
 */
package com.jallero.ui.approve;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApprovesActivity$AdapterInitializer extends Lambda implements Function0 {
    public static final ApprovesActivity$AdapterInitializer INSTANCE = new ApprovesActivity$AdapterInitializer();

    ApprovesActivity$AdapterInitializer() {
        super(0);
    }

    @Override
    public final ApproveAdapter invoke() {
        return new ApproveAdapter();
    }
}
