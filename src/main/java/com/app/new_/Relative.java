/*
 * Value pair of a user id and name mapped from JSON by Gson names. Without a constructor the
 * fields stay 0 and null until set reflectively, and equality and hashing use both fields.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;

public final class Relative {
    @SerializedName(value = "userId")
    private long userId;
    @SerializedName(value = "userName")
    private String userName;

    public final String getUserName() {
        return this.userName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Relative) && this.userId == ((Relative) obj).userId && kotlin.jvm.internal.Intrinsics.areEqual(this.userName, ((Relative) obj).userName);
        }
        return true;
    }

    @Override
    public int hashCode() {
        int userNameHash;
        long userId = this.userId;
        int userIdHash = (int) (userId ^ (userId >>> 32));
        String userName = this.userName;
        if (userName != null) {
            userNameHash = userName.hashCode();
        } else {
            userNameHash = 0;
        }
        // The folded userId is multiplied by 31 and the name hash is added; userId 5 with a null
        // name gives 155.
        return (userIdHash * 31) + userNameHash;
    }

    @Override
    public String toString() {
        return "Relative(userId=" + this.userId + ", userName=" + this.userName + ")";
    }
}
