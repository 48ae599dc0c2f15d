/*
 * Base type for the filter picker's options: the label is fixed at construction, and each subclass
 * supplies the title shown in the filter header.
 */
package com.jallero.ui.main.task.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FilterOption {
    private final String label;

    private FilterOption(String str) {
        this.label = str;
    }

    public /* synthetic */ FilterOption(String str, DefaultConstructorMarker marker) {
        this(str);
    }

    public abstract String getTitle();

    public final String getLabel() {
        return this.label;
    }
}
