/*
 * Carries an invitation's numeric id, project name and inviter name between Android components as
 * a Parcelable. writeToParcel writes the long id and then the two strings, and the parcel
 * constructor reads them back in that same order, so both sides must change together. The nested
 * creator is published through the static CREATOR field that the Parcelable contract requires; it
 * builds instances through the parcel constructor and allocates arrays for newArray. equals,
 * hashCode and toString treat all three fields as the object's value.
 */
package com.jallero.new_.model;

import android.os.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InviteParcelable implements android.os.Parcelable {
    private final long id;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String inviteToProjectName;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String inviterName;
    /**
     * The Parcelable contract requires a public static CREATOR field; the null argument only
     * selects the constructor that takes a marker.
     */
    public static final com.jallero.new_.model.InviteParcelable.InviteParcelableCreator CREATOR = new com.jallero.new_.model.InviteParcelable.InviteParcelableCreator(null);

    public InviteParcelable(long id, @org.jetbrains.annotations.NotNull()
    java.lang.String inviteToProjectName, @org.jetbrains.annotations.NotNull()
    java.lang.String inviterName) {
        super();
        this.id = id;
        this.inviteToProjectName = inviteToProjectName;
        this.inviterName = inviterName;
    }

    // Missing strings in the parcel are read as empty.
    public InviteParcelable(Parcel parcel) {
        this(parcel.readLong(), orEmpty(parcel.readString()), orEmpty(parcel.readString()));
    }

    /**
     * Returns the value unchanged unless it is null, so the two string fields stay non-null as
     * their annotations declare.
     */
    private static java.lang.String orEmpty(java.lang.String value) {
        return value == null ? "" : value;
    }

    public final long getId() {
        return id;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getInviteToProjectName() {
        return inviteToProjectName;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getInviterName() {
        return inviterName;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof InviteParcelable) {
                InviteParcelable other = (InviteParcelable) o;
                if (id == other.id && Intrinsics.areEqual(inviteToProjectName, other.inviteToProjectName)
                        && Intrinsics.areEqual(inviterName, other.inviterName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // The 64-bit id is folded into an int by XORing its high and low halves, as Long.hashCode
        // does. Each string hash is then mixed in with a factor of 31, and a null string counts as
        // 0.
        int result = ((int) (id ^ (id >>> 32)) * 31
                + (inviteToProjectName != null ? inviteToProjectName.hashCode() : 0)) * 31;
        return result + (inviterName != null ? inviterName.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "InviteParcelable(id=" + id + ", inviteToProjectName=" + inviteToProjectName + ", inviterName="
                + inviterName + ")";
    }

    @java.lang.Override()
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.Nullable()
    android.os.Parcel parcel, int flags) {
        // A null parcel makes this method write nothing. Otherwise it writes id, project name and
        // inviter name in that order, matching the reads in the parcel constructor.
        if (parcel != null) {
            parcel.writeLong(id);
        }
        if (parcel != null) {
            parcel.writeString(inviteToProjectName);
        }
        if (parcel != null) {
            parcel.writeString(inviterName);
        }
    }

    public static final class InviteParcelableCreator implements android.os.Parcelable.Creator<com.jallero.new_.model.InviteParcelable> {

        private InviteParcelableCreator() {
            super();
        }

        public InviteParcelableCreator(DefaultConstructorMarker marker) {
            this();
        }

        @java.lang.Override()
        public com.jallero.new_.model.InviteParcelable createFromParcel(Parcel parcel) {
            // Delegates to create, so both entry points build instances the same way.
            return create(parcel);
        }

        @org.jetbrains.annotations.NotNull()
        public com.jallero.new_.model.InviteParcelable create(@org.jetbrains.annotations.NotNull()
        android.os.Parcel parcel) {
            return new com.jallero.new_.model.InviteParcelable(parcel);
        }

        @org.jetbrains.annotations.NotNull()
        public com.jallero.new_.model.InviteParcelable[] createArray(int n) {
            // Every slot of the returned array starts out null.
            return new com.jallero.new_.model.InviteParcelable[n];
        }

        @java.lang.Override()
        public com.jallero.new_.model.InviteParcelable[] newArray(int n) {
            return createArray(n);
        }
    }
}
