/*
 * Frame layout that owns a WindowInsetsHelper, which hooks its insets callback, and a
 * KeyboardManager. Because the layout implements BottomInsetListener, the helper reports each
 * changed bottom system-window inset back through onInsetBottomChanged, which passes it to the
 * manager. Attaching to a window asks for insets only while the helper has stored none.
 */
package com.jallero.widget.inset;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class WindowInsetsFrameLayout extends FrameLayout implements BottomInsetListener {
    private final WindowInsetsHelper insetsHelper;
    private KeyboardManager keyboardManager;

    public WindowInsetsFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.insetsHelper = new WindowInsetsHelper(this);
        this.keyboardManager = new KeyboardManager();
    }

    public final KeyboardManager getKeyboardManager() {
        return this.keyboardManager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.insetsHelper.requestApplyInsets();
    }

    @Override
    public void onInsetBottomChanged(int i) {
        // The helper calls this only when the insets differ from the stored ones. The manager
        // receives this view and the bottom inset in pixels.
        this.keyboardManager.onKeyboardStateChanged(this, i);
    }

    /**
     * Only later callbacks go to the new manager, and a null value makes the next bottom-inset
     * change throw a NullPointerException.
     */
    public final void setKeyboardManager(KeyboardManager keyboardManager) {
        this.keyboardManager = keyboardManager;
    }
}
