/*
 * Holds a user profile mapped from JSON. token, type and managerStatus can change, and every other
 * field is fixed at construction. The constructor and copy require a non-null name and
 * telephoneNumber. copy$default builds a variant by using one bit of an int mask to decide, for
 * each of seventeen values, whether it comes from an existing user or from the arguments.
 * Equality, hashing and toString cover those same seventeen values. type and managerStatus are
 * left out of all three, and copies reset them to 1 and 0.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class User {
    @SerializedName("userId")
    private final long userId;
    /**
     * token is non-final so setToken can replace it. Because equals and hashCode include it, a
     * User used as a hash key gets a new hash whenever its token changes, so it must be removed
     * before setToken and re-added after.
     */
    @SerializedName("token")
    private String token;
    /**
     * Non-final so that getType can store its fallback. It takes no part in equals, hashCode,
     * toString or copy.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("proId")
    private final long proId;
    @SerializedName("departName")
    private final String departName;
    @SerializedName("laborTypeId")
    private final long laborTypeId;
    @SerializedName("laborTeamId")
    private final long laborTeamId;
    @SerializedName("name")
    private final String name;
    @SerializedName("password")
    private final String password;
    @SerializedName("proName")
    private final String proName;
    @SerializedName("isProjectManager")
    private final boolean isProjectManager;
    @SerializedName("gender")
    private final int gender;
    @SerializedName("jobName")
    private final String jobName;
    @SerializedName("laborTeamName")
    private final String laborTeamName;
    @SerializedName("laborTypeName")
    private final String laborTypeName;
    @SerializedName("departId")
    private final long departId;
    @SerializedName("telephoneNumber")
    private final String telephoneNumber;
    @SerializedName("jobId")
    private final long jobId;
    /**
     * The constructor never sets managerStatus, so it stays 0 until setManagerStatus is called.
     * Like type, it is ignored by equals, hashCode and copy.
     */
    @SerializedName("managerStatus")
    private int managerStatus;

    public final long getProId() {
        return this.proId;
    }

    public final String getDepartName() {
        return this.departName;
    }

    public final String getLaborTeamName() {
        return this.laborTeamName;
    }

    public final String getLaborTypeName() {
        return this.laborTypeName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTelephoneNumber() {
        return this.telephoneNumber;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(final String token) {
        this.token = token;
    }

    public final int getType() {
        // A type of 0 (not set) falls back to 1 and is stored.
        if (this.type == 0) {
            this.type = 1;
        }
        return this.type;
    }

    public final String getProName() {
        return this.proName;
    }

    public final int getManagerStatus() {
        return this.managerStatus;
    }

    public final void setManagerStatus(int managerStatus) {
        this.managerStatus = managerStatus;
    }

    public final String getJobName() {
        return this.jobName;
    }

    public final boolean isProjectManager() {
        return this.isProjectManager;
    }

    public final long getUserId() {
        return this.userId;
    }

    /**
     * Parameters come in alphabetical order, the same order that copy, copy$default, equals and
     * hashCode use, not the field declaration order. Only name and telephoneNumber are checked for
     * null, so the NullPointerException names name when both are null.
     */
    public User(long departId, String departName, int gender, boolean isProjectManager, long jobId, String jobName,
            long laborTeamId, String laborTeamName, long laborTypeId, String laborTypeName, String name,
            String password, long proId, String proName, String telephoneNumber, String token, long userId) {

        Objects.requireNonNull(name, "name cannot be null");
        Objects.requireNonNull(telephoneNumber, "telephoneNumber cannot be null");
        this.userId = userId;
        this.token = token;
        // type is fixed at 1 here instead of taken as a parameter, so every User built through
        // this constructor, copies included, starts with type 1.
        this.type = 1;
        this.proId = proId;
        this.departName = departName;
        this.laborTypeId = laborTypeId;
        this.laborTeamId = laborTeamId;
        this.name = name;
        this.password = password;
        this.proName = proName;
        this.isProjectManager = isProjectManager;
        this.gender = gender;
        this.jobName = jobName;
        this.laborTeamName = laborTeamName;
        this.laborTypeName = laborTypeName;
        this.departId = departId;
        this.telephoneNumber = telephoneNumber;
        this.jobId = jobId;
    }

    public final long getDepartId() {
        return departId;
    }

    public final User copy(long departId, String departName, int gender, boolean isProjectManager, long jobId,
            String jobName, long laborTeamId, String laborTeamName, long laborTypeId, String laborTypeName,
            String name, String password, long proId, String proName, String telephoneNumber, String token,
            long userId) {
        // These checks run before the constructor repeats them, so a null value fails before any
        // object is built. This user's type and managerStatus are not passed on, so the copy has
        // type 1 and managerStatus 0.
        Objects.requireNonNull(name, "name cannot be null");
        Objects.requireNonNull(telephoneNumber, "telephoneNumber cannot be null");
        return new User(departId, departName, gender, isProjectManager, jobId, jobName, laborTeamId, laborTeamName,
                laborTypeId, laborTypeName, name, password, proId, proName, telephoneNumber, token, userId);
    }

    /**
     * Copies the user, taking each value whose bit is set in {@code mask} from {@code user} instead of the argument.
     */
    public static User copy$default(User user, long departId, String departName, int gender,
            boolean isProjectManager, long jobId, String jobName, long laborTeamId, String laborTeamName,
            long laborTypeId, String laborTypeName, String name, String password, long proId, String proName,
            String telephoneNumber, String token, long userId, int mask, Object marker) {
        // Bits follow the parameter order, from 0x1 for departId up to 0x10000 for userId,
        // seventeen in all. For example, mask 0x8001 keeps departId and token from user and takes
        // every other value from the arguments, while mask 0 uses only the arguments.
        if ((mask & 0x1) != 0) {
            departId = user.departId;
        }
        if ((mask & 0x2) != 0) {
            departName = user.departName;
        }
        if ((mask & 0x4) != 0) {
            gender = user.gender;
        }
        if ((mask & 0x8) != 0) {
            isProjectManager = user.isProjectManager;
        }
        if ((mask & 0x10) != 0) {
            jobId = user.jobId;
        }
        if ((mask & 0x20) != 0) {
            jobName = user.jobName;
        }
        if ((mask & 0x40) != 0) {
            laborTeamId = user.laborTeamId;
        }
        if ((mask & 0x80) != 0) {
            laborTeamName = user.laborTeamName;
        }
        if ((mask & 0x100) != 0) {
            laborTypeId = user.laborTypeId;
        }
        if ((mask & 0x200) != 0) {
            laborTypeName = user.laborTypeName;
        }
        if ((mask & 0x400) != 0) {
            name = user.name;
        }
        if ((mask & 0x800) != 0) {
            password = user.password;
        }
        if ((mask & 0x1000) != 0) {
            proId = user.proId;
        }
        if ((mask & 0x2000) != 0) {
            proName = user.proName;
        }
        if ((mask & 0x4000) != 0) {
            telephoneNumber = user.telephoneNumber;
        }
        if ((mask & 0x8000) != 0) {
            token = user.token;
        }
        if ((mask & 0x10000) != 0) {
            userId = user.userId;
        }
        // The chosen values go through copy. A null name or telephoneNumber in the arguments whose
        // bit (0x400 or 0x4000) is clear therefore throws NullPointerException.
        return user.copy(departId, departName, gender, isProjectManager, jobId, jobName, laborTeamId, laborTeamName,
                laborTypeId, laborTypeName, name, password, proId, proName, telephoneNumber, token, userId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        User other = (User) o;
        // Strings compare with Objects.equals, so two nulls match. type and managerStatus are not
        // compared, so users that differ only in those two values are equal.
        return departId == other.departId
                && Objects.equals(departName, other.departName)
                && gender == other.gender
                && isProjectManager == other.isProjectManager
                && jobId == other.jobId
                && Objects.equals(jobName, other.jobName)
                && laborTeamId == other.laborTeamId
                && Objects.equals(laborTeamName, other.laborTeamName)
                && laborTypeId == other.laborTypeId
                && Objects.equals(laborTypeName, other.laborTypeName)
                && Objects.equals(name, other.name)
                && Objects.equals(password, other.password)
                && proId == other.proId
                && Objects.equals(proName, other.proName)
                && Objects.equals(telephoneNumber, other.telephoneNumber)
                && Objects.equals(token, other.token)
                && userId == other.userId;
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals with a multiplier of 31, folding each long as its high
        // 32 bits XOR its low 32 bits. For example, departId 5 contributes 5 because its high bits
        // are 0.
        int result = (int) (departId ^ (departId >>> 32));
        result = 31 * result + Objects.hashCode(departName);
        result = 31 * result + gender;
        result = 31 * result + (isProjectManager ? 1 : 0);
        result = 31 * result + (int) (jobId ^ (jobId >>> 32));
        result = 31 * result + Objects.hashCode(jobName);
        result = 31 * result + (int) (laborTeamId ^ (laborTeamId >>> 32));
        result = 31 * result + Objects.hashCode(laborTeamName);
        result = 31 * result + (int) (laborTypeId ^ (laborTypeId >>> 32));
        result = 31 * result + Objects.hashCode(laborTypeName);
        result = 31 * result + Objects.hashCode(name);
        result = 31 * result + Objects.hashCode(password);
        result = 31 * result + (int) (proId ^ (proId >>> 32));
        result = 31 * result + Objects.hashCode(proName);
        result = 31 * result + Objects.hashCode(telephoneNumber);
        // token is included here, so setToken changes the hash even though userId stays the same.
        result = 31 * result + Objects.hashCode(token);
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Prints every value equals compares, in the same order, and omits type and managerStatus.
        return "User(departId=" + departId + ", departName=" + departName + ", gender=" + gender
                + ", isProjectManager=" + isProjectManager + ", jobId=" + jobId + ", jobName=" + jobName
                + ", laborTeamId=" + laborTeamId + ", laborTeamName=" + laborTeamName + ", laborTypeId="
                + laborTypeId + ", laborTypeName=" + laborTypeName + ", name=" + name + ", password=" + password
                + ", proId=" + proId + ", proName=" + proName + ", telephoneNumber=" + telephoneNumber
                + ", token=" + token + ", userId=" + userId + ")";
    }
}
