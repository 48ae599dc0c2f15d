package com.jallero.ui.base;

import androidx.lifecycle.while_;

public abstract class LifecycleAwareActivity extends while_ {
    /**
     * One helper per activity instance, reachable by subclasses through getHelper().
     */
    private final do_.do_.if_.if__2 helper = new do_.do_.if_.if__2();

    @Override
    protected void do__5() {
        super.do__5();
        this.helper.for__5();
    }

    protected final do_.do_.if_.if__2 getHelper() {
        return this.helper;
    }
}
