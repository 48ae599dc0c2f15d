/*
 * Adapts a nullable Kotlin callback into the click listener that TitleBar attaches to start icons;
 * a null action makes clicks do nothing.
 */
package com.jallero.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ActionClickListener implements View.OnClickListener {
    final Function0<Unit> action;

    @Override
    public final void onClick(View it) {
        if (this.action != null) {
            Unit result = (Unit)this.action.invoke();
        }

    }

    ActionClickListener(Function0<Unit> action) {
        this.action = action;
    }
}
