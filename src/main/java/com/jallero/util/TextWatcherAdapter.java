/*
 * Bridges TextWatcher to a single Kotlin function and ignores the before-change and on-change
 * callbacks.
 */
package com.jallero.util;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A TextWatcher that hands afterTextChanged to a function.
 */
public final class TextWatcherAdapter implements TextWatcher {
    /**
     * Null until it is set, and while it is null, edits are ignored.
     */
    private Function1<? super Editable, Unit> afterTextChangedListener;

    public final void setAfterTextChangedListener(Function1<? super Editable, Unit> listener) {
        this.afterTextChangedListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (afterTextChangedListener != null) {
            // The listener receives the live Editable, so any change it makes triggers the watcher
            // again.
            afterTextChangedListener.invoke(s);
        }
    }
}
