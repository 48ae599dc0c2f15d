/*
 * Describes a labor team with its name, an optional leader, a subcontractor and a type, each given
 * as an id plus a name and filled from JSON through Gson's @SerializedName keys. Only id and name
 * have getters, but every field takes part in equals, hashCode and toString, always in the same
 * order.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LaborTeam {

    @SerializedName("id")
    private long id;

    /**
     * A boxed Long, so a missing leader can be null, which is distinct from a leader id of 0.
     */
    @SerializedName("leaderId")
    private Long leaderId;

    @SerializedName("leaderName")
    private String leaderName;

    @SerializedName("name")
    private String name;

    @SerializedName("subcontractorId")
    private long subcontractorId;

    @SerializedName("subcontractorName")
    private String subcontractorName;

    @SerializedName("typeId")
    private long typeId;

    @SerializedName("typeName")
    private String typeName;

    public LaborTeam() {
    }

    public final long getId() {
        return this.id;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LaborTeam) {
                LaborTeam other = (LaborTeam)o;

                // leaderId goes through the null-safe check rather than ==, because == on two Long
                // objects compares references rather than values.
                return this.id == other.id && Intrinsics.areEqual(this.leaderId, other.leaderId) && Intrinsics.areEqual(this.leaderName, other.leaderName) && Intrinsics.areEqual(this.name, other.name) && this.subcontractorId == other.subcontractorId && Intrinsics.areEqual(this.subcontractorName, other.subcontractorName) && this.typeId == other.typeId && Intrinsics.areEqual(this.typeName, other.typeName);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        long id = this.id;
        Long leaderId = this.leaderId;
        // A null leaderId hashes as 0, the same as leaderId 0; equals still tells the two apart,
        // so only the hash collides.
        int result = ((int)(id ^ id >>> 32) * 31 + (leaderId != null ? leaderId.hashCode() : 0)) * 31;
        String leaderName = this.leaderName;
        result = (result + (leaderName != null ? leaderName.hashCode() : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        long subcontractorId = this.subcontractorId;
        String subcontractorName = this.subcontractorName;
        result = ((result + (int)(subcontractorId ^ subcontractorId >>> 32)) * 31 + (subcontractorName != null ? subcontractorName.hashCode() : 0)) * 31;
        long typeId = this.typeId;
        String typeName = this.typeName;

        // The fields are chained in the order id, leaderId, leaderName, name, subcontractorId,
        // subcontractorName, typeId, typeName, which matches the order in equals.
        return (result + (int)(typeId ^ typeId >>> 32)) * 31 + (typeName != null ? typeName.hashCode() : 0);
    }

    public final String getName() {
        return this.name;
    }

    public final String toString() {
        return "LaborTeam(id=" + this.id + ", leaderId=" + this.leaderId + ", leaderName=" + this.leaderName + ", name=" + this.name + ", subcontractorId=" + this.subcontractorId + ", subcontractorName=" + this.subcontractorName + ", typeId=" + this.typeId + ", typeName=" + this.typeName + ")";
    }

}
