/*
 * Clamps value into range, or returns defaultValue when the range is empty, such as 7..3.
 */
package com.jallero.widget;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

public final class RangeUtilsKt {
    public static final int coerceInOrDefault(int value, ClosedRange<Integer> range, int defaultValue) {
        return range.isEmpty() ? defaultValue : RangesKt.coerceIn(value, range);
    }

}
