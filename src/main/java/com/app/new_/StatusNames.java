/*
 * Holds one fixed lookup from fourteen integer status codes, 1–5 and 101–109, to display labels;
 * some labels repeat across the two ranges.
 */
package com.app.new_;

import java.util.HashMap;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class StatusNames {
    private static final HashMap<Integer, String> NAMES = MapsKt.hashMapOf(TuplesKt.to(1, "待执行"), TuplesKt.to(2, "待验收"), TuplesKt.to(3, "已完成"), TuplesKt.to(4, "反馈"), TuplesKt.to(5, "待处理"), TuplesKt.to(101, "草稿"), TuplesKt.to(102, "待分配"), TuplesKt.to(103, "待执行"), TuplesKt.to(104, "待验收"), TuplesKt.to(105, "已结束"), TuplesKt.to(106, "反馈"), TuplesKt.to(107, "待检查"), TuplesKt.to(108, "待特殊处理"), TuplesKt.to(109, "待关闭"));
    
    /**
     * Returns the shared mutable map itself; an unknown code yields null from get.
     */
    public static final HashMap<Integer, String> getNames() {
        return NAMES;
    }
}
