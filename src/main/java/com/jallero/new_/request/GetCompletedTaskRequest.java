/*
 * Carries a page index and page size, plus an optional query string, for Gson serialisation.
 * equals, hashCode and toString use all three fields.
 */
package com.jallero.new_.request;

import kotlin.jvm.internal.Intrinsics;

public final class GetCompletedTaskRequest {
    @com.google.gson.annotations.SerializedName(value = "pageIndex")
    private final int pageIndex;
    @com.google.gson.annotations.SerializedName(value = "pageSize")
    private final int pageSize;
    /**
     * This field may be null: equals treats two nulls as equal, and hashCode counts null as 0.
     */
    @org.jetbrains.annotations.Nullable()
    @com.google.gson.annotations.SerializedName(value = "queryOption")
    private final java.lang.String queryOption;

    public GetCompletedTaskRequest(int pageIndex, int pageSize, @org.jetbrains.annotations.Nullable()
    java.lang.String queryOption) {
        super();
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.queryOption = queryOption;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof GetCompletedTaskRequest) {
                GetCompletedTaskRequest other = (GetCompletedTaskRequest) o;
                if (pageIndex == other.pageIndex && pageSize == other.pageSize
                        && Intrinsics.areEqual(queryOption, other.queryOption)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // For pageIndex 2, pageSize 10 and a null query option, the hash is (2*31+10)*31 = 2232.
        int hash = (pageIndex * 31 + pageSize) * 31;
        return hash + (queryOption != null ? queryOption.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "GetCompletedTaskRequest(pageIndex=" + pageIndex + ", pageSize=" + pageSize + ", option=" + queryOption
                + ")";
    }
}
