/*
 * Holds one announcement as an immutable value read from JSON, where each @SerializedName key maps
 * to the field beside it. The constructor rejects a null content or publisher, the getters expose
 * each field, and equals, hashCode and toString all cover the same nine fields, so two
 * announcements built from identical data compare equal and hash alike.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Announcement {
    @SerializedName("content")
    private final String content;

    @SerializedName("createTime")
    private final long createTime;

    @SerializedName("delflag")
    private final boolean delflag;

    @SerializedName("id")
    private final long id;

    @SerializedName("projectId")
    private final long projectId;

    @SerializedName("publishTime")
    private final long publishTime;

    @SerializedName("publisher")
    private final String publisher;

    @SerializedName("status")
    private final int status;

    @SerializedName("updateTime")
    private final long updateTime;

    /**
     * Throws before any field is assigned if content or publisher is null; every other argument is
     * a primitive and needs no check.
     */
    public Announcement(String content, long createTime, boolean delflag, long id, long projectId, long publishTime, String publisher, int status, long updateTime) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(publisher, "publisher");
        this.content = content;
        this.createTime = createTime;
        this.delflag = delflag;
        this.id = id;
        this.projectId = projectId;
        this.publishTime = publishTime;
        this.publisher = publisher;
        this.status = status;
        this.updateTime = updateTime;
    }

    public final String getPublisher() {
        return this.publisher;
    }

    public final int getStatus() {
        return this.status;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Announcement)) {
            return false;
        }
        Announcement announcement = (Announcement) obj;
        // Compares every field; strings go through Intrinsics.areEqual, which treats two nulls as
        // equal, while the longs, the int and the boolean compare by value.
        return Intrinsics.areEqual(this.content, announcement.content) && this.createTime == announcement.createTime && this.delflag == announcement.delflag && this.id == announcement.id && this.projectId == announcement.projectId && this.publishTime == announcement.publishTime && Intrinsics.areEqual(this.publisher, announcement.publisher) && this.status == announcement.status && this.updateTime == announcement.updateTime;
    }

    public final boolean isDelflag() {
        return this.delflag;
    }

    @Override
    public int hashCode() {
        String content = this.content;
        // A null content hashes as 0 instead of throwing, in line with equals treating two nulls
        // as equal.
        int contentHash = content != null ? content.hashCode() : 0;
        long createTime = this.createTime;

        int deleted = this.delflag ? 1 : 0;
        long id = this.id;
        long projectId = this.projectId;
        long publishTime = this.publishTime;
        String publisher = this.publisher;
        long updateTime = this.updateTime;
        // Runs the usual 31-multiplier chain over the fields in the same order as equals. Each
        // long is folded to an int by XOR of its high and low 32-bit halves, so a createTime of
        // 4294967301 (high 1, low 5) adds 1 ^ 5 = 4, and delflag adds 1 or 0.
        return ((((((((contentHash * 31 + (int) (createTime ^ (createTime >>> 32))) * 31 + deleted) * 31 + (int) (id ^ (id >>> 32))) * 31 + (int) (projectId ^ (projectId >>> 32))) * 31 + (int) (publishTime ^ (publishTime >>> 32))) * 31 + (publisher != null ? publisher.hashCode() : 0)) * 31 + this.status) * 31) + (int) (updateTime ^ (updateTime >>> 32));
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final long getId() {
        return this.id;
    }

    public final long getProjectId() {
        return this.projectId;
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order; a null string prints as "null".
        return "Announcement(content=" + this.content + ", createTime=" + this.createTime + ", delflag=" + this.delflag + ", id=" + this.id + ", projectId=" + this.projectId + ", publishTime=" + this.publishTime + ", publisher=" + this.publisher + ", status=" + this.status + ", updateTime=" + this.updateTime + ')';
    }

    public final long getPublishTime() {
        return this.publishTime;
    }
}
