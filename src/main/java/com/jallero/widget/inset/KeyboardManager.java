package com.jallero.widget.inset;

import android.view.View;

/**
 * Default keyboard listener of the inset layouts: does nothing until a screen sets its own.
 */
public class KeyboardManager extends KeyboardStateListener {
    @Override
    public void onKeyboardStateChanged(View v, int bottomInset) {
    }
}
