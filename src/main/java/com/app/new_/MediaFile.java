/*
 * Holds one file reference, an id and a name, parsed from JSON by Gson. Equality and hashing cover
 * both fields, while only the id has a getter.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFile {
    @SerializedName("fileId")
    private long fileId;

    @SerializedName("fileName")
    private String fileName;

    public final long getFileId() {
        return this.fileId;
    }

    @Override
    public int hashCode() {
        long j = this.fileId;
        // The id is folded as (v ^ (v >>> 32)) and the name adds 0 when null. For fileId 5 and
        // fileName null this gives 5*31+0 = 155.
        return (((int) (j ^ (j >>> 32))) * 31) + (this.fileName != null ? this.fileName.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MediaFile) {
                MediaFile mediaFile = (MediaFile) other;
                if (this.fileId == mediaFile.fileId && Intrinsics.areEqual(this.fileName, mediaFile.fileName)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "MediaFile(fileId=" + this.fileId + ", fileName=" + this.fileName + ")";
    }
}
