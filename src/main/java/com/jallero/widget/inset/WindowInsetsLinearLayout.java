/*
 * Linear layout wired like WindowInsetsFrameLayout. A WindowInsetsHelper hooks its insets callback
 * and reports each changed bottom system-window inset through onInsetBottomChanged to the
 * KeyboardManager. Attaching to a window requests insets only while none are stored.
 */
package com.jallero.widget.inset;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class WindowInsetsLinearLayout extends LinearLayout implements BottomInsetListener
{
    /**
     * Field initializers run after the superclass constructor, so the fitsSystemWindows flag from
     * the layout attributes is already set when the helper reads it.
     */
    private final WindowInsetsHelper insetsHelper = new WindowInsetsHelper(this);

    private KeyboardManager keyboardManager;

    public WindowInsetsLinearLayout(Context context, AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    public WindowInsetsLinearLayout(Context context, AttributeSet attributeSet, int i)
    {
        super(context, attributeSet, i);
        this.keyboardManager = new KeyboardManager();
    }

    public final KeyboardManager getKeyboardManager()
    {
        return this.keyboardManager;
    }

    @Override
    public void onInsetBottomChanged(int i)
    {
        this.keyboardManager.onKeyboardStateChanged(this, i);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        this.insetsHelper.requestApplyInsets();
    }

    public final void setKeyboardManager(KeyboardManager keyboardManager)
    {
        // A null value here makes the next bottom-inset change throw a NullPointerException.
        this.keyboardManager = keyboardManager;
    }
}
