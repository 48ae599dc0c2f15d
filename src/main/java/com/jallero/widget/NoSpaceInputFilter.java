/*
 * Blocks an insert only when it is exactly one space, or null; longer inserts such as a pasted "a
 * b" keep their spaces.
 */
package com.jallero.widget;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class NoSpaceInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return source == null || Intrinsics.areEqual(source, " ") ? (CharSequence)"" : source;
    }
}
