/*
 * Holds one entry parsed from JSON by Gson: process and sub-item names, a description, a link,
 * creator and project ids, a status code with its text, and media given both as strings (images,
 * videos) and as string lists (imageList, videoList). Only the names, the description, the link
 * and the two lists have getters. equals and hashCode compare all seventeen fields in declaration
 * order, so two entries with the same lists but different image or video strings are not equal.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 施工工艺
 */
public final class Craft {

    /** 创建时间 */
    @SerializedName("createTime")
    private long createTime;

    /** 创建时间格式化 */
    @SerializedName("createTimeFormat")
    private String createTimeFormat;

    /** 创建人 */
    @SerializedName("createUser")
    private long createUser;

    /** 创建人姓名 */
    @SerializedName("createUserName")
    private String createUserName;

    /** 描述 */
    @SerializedName("description")
    private String description;

    /** 主键id */
    @SerializedName("id")
    private long id;

    /** 参考图 */
    @SerializedName("imageList")
    private List<String> imageList;

    /**
     * Raw string under the images key, kept alongside imageList; both are stored as received and
     * compared separately in equals.
     */
    @SerializedName("images")
    private String images;

    /**
     * Null when the JSON has no link key, and getLink passes that null through unchanged.
     */
    @SerializedName("link")
    private String link;

    /** 工序名称 */
    @SerializedName("processName")
    private String processName;

    /** 项目id */
    @SerializedName("projectId")
    private long projectId;

    /** 状态 */
    @SerializedName("status")
    private int status;

    /** 状态描述 */
    @SerializedName("statusDesc")
    private String statusDesc;

    /** 子项id */
    @SerializedName("subItemId")
    private long subItemId;

    /** 子项名称 */
    @SerializedName("subItemName")
    private String subItemName;

    /** 视频list */
    @SerializedName("videoList")
    private List<String> videoList;

    /** 视频 */
    @SerializedName("videos")
    private String videos;

    public final String getDescription() {
        return description;
    }

    public final String getLink() {
        return link;
    }

    /**
     * Returns the stored list, not a copy, so any change a caller makes to it also changes this
     * entry's equals and hashCode results; null when the key is missing.
     */
    public final List<String> getImageList() {
        return imageList;
    }

    public final String getProcessName() {
        return processName;
    }

    public final String getSubItemName() {
        return subItemName;
    }

    /**
     * Same as getImageList: returns the stored list itself, or null when the key is absent.
     */
    public final List<String> getVideoList() {
        return videoList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Craft)) {
            return false;
        }
        Craft rhs = (Craft) other;
        // Fields are checked in declaration order and the first mismatch returns false; longs and
        // the int status use ==, while strings and lists go through null-safe Intrinsics.areEqual.
        if (!(createTime == rhs.createTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(createTimeFormat, rhs.createTimeFormat)) {
            return false;
        }
        if (!(createUser == rhs.createUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(createUserName, rhs.createUserName)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, rhs.description)) {
            return false;
        }
        if (!(id == rhs.id)) {
            return false;
        }
        // List equality goes element by element in order, so the same strings in another order
        // make two entries unequal.
        if (!Intrinsics.areEqual(imageList, rhs.imageList)) {
            return false;
        }
        if (!Intrinsics.areEqual(images, rhs.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(link, rhs.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(processName, rhs.processName)) {
            return false;
        }
        if (!(projectId == rhs.projectId)) {
            return false;
        }
        if (!(status == rhs.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(statusDesc, rhs.statusDesc)) {
            return false;
        }
        if (!(subItemId == rhs.subItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(subItemName, rhs.subItemName)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoList, rhs.videoList)) {
            return false;
        }
        return Intrinsics.areEqual(videos, rhs.videos);
    }

    @Override
    public int hashCode() {
        int result;
        // Every long field is folded to an int by XOR of its upper and lower 32 bits, and every
        // object field adds 0 when null; the 31 multiplier makes the result depend on field order.
        result = (int) (createTime ^ (createTime >>> 32));
        result = result * 31 + (createTimeFormat != null ? createTimeFormat.hashCode() : 0);
        result = result * 31 + (int) (createUser ^ (createUser >>> 32));
        result = result * 31 + (createUserName != null ? createUserName.hashCode() : 0);
        result = result * 31 + (description != null ? description.hashCode() : 0);
        result = result * 31 + (int) (id ^ (id >>> 32));
        result = result * 31 + (imageList != null ? imageList.hashCode() : 0);
        result = result * 31 + (images != null ? images.hashCode() : 0);
        result = result * 31 + (link != null ? link.hashCode() : 0);
        result = result * 31 + (processName != null ? processName.hashCode() : 0);
        result = result * 31 + (int) (projectId ^ (projectId >>> 32));
        // On an entry where every other field is 0 or null, status 2 gives 2 at this step and 2 ×
        // 31^5 = 57258302 after the five remaining steps.
        result = result * 31 + status;
        result = result * 31 + (statusDesc != null ? statusDesc.hashCode() : 0);
        result = result * 31 + (int) (subItemId ^ (subItemId >>> 32));
        result = result * 31 + (subItemName != null ? subItemName.hashCode() : 0);
        result = result * 31 + (videoList != null ? videoList.hashCode() : 0);
        result = result * 31 + (videos != null ? videos.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including both forms of the media data; list fields use the list's
        // own toString.
        return "Craft(createTime=" + createTime + ", createTimeFormat=" + createTimeFormat + ", createUser=" + createUser + ", createUserName=" + createUserName + ", description=" + description + ", id=" + id + ", imageList=" + imageList + ", images=" + images + ", link=" + link + ", processName=" + processName + ", projectId=" + projectId + ", status=" + status + ", statusDesc=" + statusDesc + ", subItemId=" + subItemId + ", subItemName=" + subItemName + ", videoList=" + videoList + ", videos=" + videos + ")";
    }
}
