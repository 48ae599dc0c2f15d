/*
 * Abstract callback that receives a view and its new bottom inset.
 */
package com.jallero.widget.inset;

import android.view.View;

public abstract class KeyboardStateListener {
    public abstract void onKeyboardStateChanged(View v, int bottomInset);
}
