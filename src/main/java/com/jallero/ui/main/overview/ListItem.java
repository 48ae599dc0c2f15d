/*
 * Common base for overview list entries, holding the timestamp each subclass supplies, which the
 * adapter formats as epoch milliseconds.
 */
package com.jallero.ui.main.overview;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListItem {
    private final long timestamp;

    public final long getTimestamp() {
        return this.timestamp;
    }

    private ListItem(long timestamp) {
        this.timestamp = timestamp;
    }

    public ListItem(long timestamp, DefaultConstructorMarker marker) {
        this(timestamp);
    }
}
