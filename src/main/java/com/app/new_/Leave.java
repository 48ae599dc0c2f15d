/*
 * Immutable leave record, read from JSON through Gson field names and passed between Android
 * components as a Parcelable. Writing and reading a parcel form a pair: writeToParcel emits the
 * twelve fields in a fixed order and the Parcel constructor reads them back in that same order. On
 * the way back, null strings become "" so that the non-null checks in the main constructor pass.
 * Equality, hashing and toString cover every field.
 */
package com.app.new_;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public final class Leave implements Parcelable {
    /**
     * Android finds the Parcelable factory through this public static field named CREATOR; it
     * rebuilds instances with Leave(Parcel).
     */
    public static final Creator CREATOR = new Creator(null);
    @SerializedName(value = "description")
    private final String description;
    @SerializedName(value = "endTime")
    private final long endTime;
    @SerializedName(value = "holidayType")
    private final int holidayType;
    @SerializedName(value = "holidayTypeName")
    private final String holidayTypeName;
    @SerializedName(value = "recordId")
    private final long recordId;
    @SerializedName(value = "requestTime")
    private final long requestTime;
    @SerializedName(value = "reviewName")
    private final String reviewName;
    @SerializedName(value = "reviewStatus")
    private final int reviewStatus;
    @SerializedName(value = "startTime")
    private final long startTime;
    @SerializedName(value = "waitReviewDepartName")
    private final String waitReviewDepartName;
    @SerializedName(value = "waitReviewName")
    private final String waitReviewName;
    @SerializedName(value = "waitReviewUserId")
    private final long waitReviewUserId;

    /**
     * Each of the five string parameters must be non-null or construction throws; the long and int
     * values are stored exactly as given.
     */
    public Leave(String description, long endTime, int holidayType, String holidayTypeName, long recordId, long requestTime, String reviewName, int reviewStatus, long startTime, String waitReviewDepartName, String waitReviewName, long waitReviewUserId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(description, "description");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holidayTypeName, "holidayTypeName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(reviewName, "reviewName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(waitReviewDepartName, "waitReviewDepartName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(waitReviewName, "waitReviewName");
        this.description = description;
        this.endTime = endTime;
        this.holidayType = holidayType;
        this.holidayTypeName = holidayTypeName;
        this.recordId = recordId;
        this.requestTime = requestTime;
        this.reviewName = reviewName;
        this.reviewStatus = reviewStatus;
        this.startTime = startTime;
        this.waitReviewDepartName = waitReviewDepartName;
        this.waitReviewName = waitReviewName;
        this.waitReviewUserId = waitReviewUserId;
    }

    public final long getEndTime() {
        return endTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Compares all twelve fields, strings null-safely through areEqual and numbers with
            // ==, so two records with the same recordId but any other difference are unequal.
            return (obj instanceof Leave) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, ((Leave) obj).description) && this.endTime == ((Leave) obj).endTime && this.holidayType == ((Leave) obj).holidayType && kotlin.jvm.internal.Intrinsics.areEqual(this.holidayTypeName, ((Leave) obj).holidayTypeName) && this.recordId == ((Leave) obj).recordId && this.requestTime == ((Leave) obj).requestTime && kotlin.jvm.internal.Intrinsics.areEqual(this.reviewName, ((Leave) obj).reviewName) && this.reviewStatus == ((Leave) obj).reviewStatus && this.startTime == ((Leave) obj).startTime && kotlin.jvm.internal.Intrinsics.areEqual(this.waitReviewDepartName, ((Leave) obj).waitReviewDepartName) && kotlin.jvm.internal.Intrinsics.areEqual(this.waitReviewName, ((Leave) obj).waitReviewName) && this.waitReviewUserId == ((Leave) obj).waitReviewUserId;
        }
        return true;
    }

    public final long getRecordId() {
        return recordId;
    }

    @Override
    public int hashCode() {
        String description = this.description;
        int waitReviewNameHash = 0;
        // The hash uses a multiply-by-31 chain over the fields in declaration order, with null
        // strings adding 0; each long is folded to an int by XORing its high and low halves, e.g.
        // endTime 0x100000002 gives 2 ^ 1 = 3.
        int descriptionPart = 31 * (description != null ? description.hashCode() : 0);
        long endTime = this.endTime;
        int holidayTypePart = 31 * (((descriptionPart + ((int) (endTime ^ (endTime >>> 32)))) * 31) + this.holidayType);
        String holidayTypeName = this.holidayTypeName;
        int holidayTypeNamePart = 31 * (holidayTypePart + (holidayTypeName != null ? holidayTypeName.hashCode() : 0));
        long recordId = this.recordId;
        int recordIdPart = 31 * (holidayTypeNamePart + ((int) (recordId ^ (recordId >>> 32))));
        long requestTime = this.requestTime;
        int requestTimePart = 31 * (recordIdPart + ((int) (requestTime ^ (requestTime >>> 32))));
        String reviewName = this.reviewName;
        int reviewNamePart = 31 * (requestTimePart + (reviewName != null ? reviewName.hashCode() : 0));
        int reviewStatusPart = 31 * (reviewNamePart + this.reviewStatus);
        long startTime = this.startTime;
        int startTimePart = 31 * (reviewStatusPart + ((int) (startTime ^ (startTime >>> 32))));
        String waitReviewDepartName = this.waitReviewDepartName;
        int waitReviewDepartNamePart = 31 * (startTimePart + (waitReviewDepartName != null ? waitReviewDepartName.hashCode() : 0));
        String waitReviewName = this.waitReviewName;
        if (waitReviewName != null) {
            waitReviewNameHash = waitReviewName.hashCode();
        }
        int waitReviewNamePart = 31 * (waitReviewDepartNamePart + waitReviewNameHash);
        long waitReviewUserId = this.waitReviewUserId;
        // The last field is added without a trailing multiply; intermediate products wrap around
        // as int arithmetic.
        return waitReviewNamePart + ((int) (waitReviewUserId ^ (waitReviewUserId >>> 32)));
    }

    public final String getHolidayTypeName() {
        return this.holidayTypeName;
    }

    public final long getRequestTime() {
        return this.requestTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public String toString() {
        return "Leave(description=" + this.description + ", endTime=" + this.endTime + ", holidayType=" + this.holidayType + ", holidayTypeName=" + this.holidayTypeName + ", recordId=" + this.recordId + ", requestTime=" + this.requestTime + ", reviewName=" + this.reviewName + ", reviewStatus=" + this.reviewStatus + ", startTime=" + this.startTime + ", waitReviewDepartName=" + this.waitReviewDepartName + ", waitReviewName=" + this.waitReviewName + ", waitReviewUserId=" + this.waitReviewUserId + ")";
    }

    public final String getWaitReviewName() {
        return this.waitReviewName;
    }

    /**
     * Factory that Android's Parcelable machinery calls to rebuild Leave objects and to allocate
     * typed arrays; its no-argument constructor is private, so instances come through the marker
     * constructor.
     */
    public static final class Creator implements Parcelable.Creator<Leave> {
        private Creator() {
        }

        /**
         * Allocates an array of the given length filled with null, the same result as newArray.
         */
        public Leave[] arrayOf(int i) {
            return new Leave[i];
        }

        public Leave fromParcel(Parcel parcel) {
            // Throws when handed a null parcel; otherwise the actual reading is done by the
            // Leave(Parcel) constructor.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Leave(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Leave[] newArray(int i) {
            return new Leave[i];
        }

        @Override // android.os.Parcelable.Creator
        public Leave createFromParcel(Parcel parcel) {
            // Delegates to fromParcel, so the null check there also guards the framework entry
            // point.
            return fromParcel(parcel);
        }

        /**
         * CREATOR is built through this constructor; the marker argument is ignored.
         */
        public Creator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents include no file descriptors.
        return 0;
    }

    /**
     * Java evaluates arguments left to right, so the reads run in exactly the order writeToParcel
     * wrote: string, long, int, string, long, long, string, int, long, string, string, long.
     * Changing either side alone shifts every later value.
     */
    public Leave(Parcel parcel) {
        this(readNonNullString(parcel), parcel.readLong(), parcel.readInt(), readNonNullString(parcel), parcel.readLong(), parcel.readLong(), readNonNullString(parcel), parcel.readInt(), parcel.readLong(), readNonNullString(parcel), readNonNullString(parcel), parcel.readLong());
    }

    // Reads the next string from the parcel, using "" in place of null.
    private static final String readNonNullString(Parcel parcel) {
        // A null parcel throws before any read, leaving the parcel position untouched.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readString = parcel.readString();
        return readString != null ? readString : "";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract with Leave(Parcel); add or reorder fields in both
        // places together. The flags argument is not consulted.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.description);
        parcel.writeLong(this.endTime);
        parcel.writeInt(this.holidayType);
        parcel.writeString(this.holidayTypeName);
        parcel.writeLong(this.recordId);
        parcel.writeLong(this.requestTime);
        parcel.writeString(this.reviewName);
        parcel.writeInt(this.reviewStatus);
        parcel.writeLong(this.startTime);
        parcel.writeString(this.waitReviewDepartName);
        parcel.writeString(this.waitReviewName);
        parcel.writeLong(this.waitReviewUserId);
    }
}
