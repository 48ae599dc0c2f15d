package com.jallero.util;

import android.content.Context;
import android.widget.Toast;

import com.app.new_.ServiceException;

/**
 * Toast helpers. The {@code $default} forms take the Kotlin default mask: bit 1 duration
 * (showToast), bit 1 fallback and bit 2 duration (showErrorToast).
 */
public final class ToastKt {
    private ToastKt() {
    }

    public static final void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static final void showToast(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast$default(Context context, CharSequence text, int duration, int mask, Object marker) {
        if ((mask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        showToast(context, text, duration);
    }

    /**
     * Shows the error's text: the server's message for a ServiceException (its getMessage() is
     * null), else the fallback, else the error's own message.
     */
    public static final void showErrorToast(Context context, Throwable error, CharSequence fallback, int duration) {
        CharSequence text = null;
        if (error instanceof ServiceException) {
            text = ((ServiceException) error).getErrorMessage();
        }
        if (text == null || text.length() == 0) {
            text = fallback;
        }
        if ((text == null || text.length() == 0) && error != null) {
            text = error.getLocalizedMessage();
        }
        if (text == null) {
            text = "";
        }
        Toast.makeText(context, text, duration).show();
    }

    public static final void showErrorToast(Context context, Throwable error, CharSequence fallback) {
        showErrorToast(context, error, fallback, Toast.LENGTH_SHORT);
    }

    public static void showErrorToast$default(Context context, Throwable error, CharSequence fallback, int duration, int mask, Object marker) {
        if ((mask & 2) != 0) {
            fallback = null;
        }
        if ((mask & 4) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        showErrorToast(context, error, fallback, duration);
    }
}
