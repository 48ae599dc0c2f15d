/*
 * Carries a password, phone number, integer type, SMS code and SMS id as an immutable Gson payload
 * with JSON keys from SerializedName. equals, hashCode and toString use all five fields in
 * declaration order.
 */
package com.jallero.new_.request;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatePasswordRequest {
    @com.google.gson.annotations.SerializedName(value = "password")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String password;
    @com.google.gson.annotations.SerializedName(value = "telephoneNumber")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String telephoneNumber;
    @com.google.gson.annotations.SerializedName(value = "type")
    private final int type;
    @com.google.gson.annotations.SerializedName(value = "smsCode")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String smsCode;
    @com.google.gson.annotations.SerializedName(value = "smsId")
    private final long smsId;

    /**
     * The parameters run password, telephoneNumber, type, smsCode, smsId, which differs from
     * RegisterRequest's order. Because password and telephoneNumber are both Strings, swapping
     * them still compiles and would silently send the values under the wrong keys.
     */
    public UpdatePasswordRequest(@org.jetbrains.annotations.NotNull()
    java.lang.String password, @org.jetbrains.annotations.NotNull()
    java.lang.String telephoneNumber, int type, @org.jetbrains.annotations.NotNull()
    java.lang.String smsCode, long smsId) {
        super();
        this.password = password;
        this.telephoneNumber = telephoneNumber;
        this.type = type;
        this.smsCode = smsCode;
        this.smsId = smsId;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof UpdatePasswordRequest) {
                UpdatePasswordRequest other = (UpdatePasswordRequest) o;
                if (Intrinsics.areEqual(password, other.password)
                        && Intrinsics.areEqual(telephoneNumber, other.telephoneNumber)
                        && type == other.type && Intrinsics.areEqual(smsCode, other.smsCode)
                        && smsId == other.smsId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // The hash mixes in the fields in declaration order, each step multiplying by 31 and
        // counting null strings as 0. smsId is folded to an int by XORing its halves and added
        // last.
        int hash = (password != null ? password.hashCode() : 0) * 31;
        hash = ((hash + (telephoneNumber != null ? telephoneNumber.hashCode() : 0)) * 31 + type) * 31;
        hash = (hash + (smsCode != null ? smsCode.hashCode() : 0)) * 31;
        return hash + (int) (smsId ^ (smsId >>> 32));
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "UpdatePasswordRequest(password=" + password + ", telephoneNumber=" + telephoneNumber + ", type=" + type
                + ", smsCode=" + smsCode + ", smsId=" + smsId + ")";
    }
}
