/*
 * Orders ListItems by timestamp, largest first.
 */
package com.jallero.ui.main.overview;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class TimestampComparator<T> implements Comparator<T> {
    // Newest items first.
    @Override
    public final int compare(T a, T b) {
        // The arguments are swapped: a=5 and b=9 compare 9 with 5, which is positive, so b sorts
        // first.
        return ComparisonsKt.compareValues(Long.valueOf(((ListItem) b).getTimestamp()), Long.valueOf(((ListItem) a).getTimestamp()));
    }

}
