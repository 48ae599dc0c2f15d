/*
 * A shared click listener that hides whatever view was clicked; the picker uses it so a tap on the
 * overlay closes it.
 */
package com.jallero.ui.image.picker;

import android.view.View;

import com.jallero.util.ViewKt;

import kotlin.jvm.internal.Intrinsics;

final class ViewClickConsumer implements View.OnClickListener {
    public static final ViewClickConsumer INSTANCE = new ViewClickConsumer();

    @Override
    public final void onClick(View it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        ViewKt.setGone(it);
    }
}
