/*
 * Relative layout whose WindowInsetsHelper reports each changed bottom system-window inset through
 * onInsetBottomChanged to a KeyboardStateListener. The listener starts as a KeyboardManager, which
 * must therefore extend KeyboardStateListener, and the setter accepts any other subclass.
 * Attaching to a window requests insets only while the helper has stored none.
 */
package com.jallero.widget.inset;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class WindowInsetsRelativeLayout extends RelativeLayout implements BottomInsetListener
{
    /**
     * Initialized after the superclass constructor, so the fitsSystemWindows attribute is already
     * applied when the helper checks it.
     */
    private final WindowInsetsHelper insetsHelper = new WindowInsetsHelper(this);

    private KeyboardStateListener keyboardStateListener;

    public WindowInsetsRelativeLayout(Context context, AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    public WindowInsetsRelativeLayout(Context context, AttributeSet attributeSet, int i)
    {
        super(context, attributeSet, i);
        this.keyboardStateListener = new KeyboardManager();
    }

    public final KeyboardStateListener getKeyboardStateListener()
    {
        return this.keyboardStateListener;
    }

    @Override
    public void onInsetBottomChanged(int i)
    {
        this.keyboardStateListener.onKeyboardStateChanged(this, i);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        this.insetsHelper.requestApplyInsets();
    }

    public final void setKeyboardStateListener(KeyboardStateListener keyboardStateListener)
    {
        // Only later bottom-inset changes reach the new listener, and null makes the next one
        // throw a NullPointerException.
        this.keyboardStateListener = keyboardStateListener;
    }
}
