/*
 * Bundles a name, password, phone number, SMS code, SMS id and integer type as an immutable Gson
 * payload with JSON keys from SerializedName. The mask constructor lets callers leave type out and
 * receive 1. equals, hashCode and toString cover all six fields in declaration order.
 */
package com.jallero.new_.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterRequest {
    @com.google.gson.annotations.SerializedName(value = "name")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String name;
    @com.google.gson.annotations.SerializedName(value = "password")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String password;
    @com.google.gson.annotations.SerializedName(value = "telephoneNumber")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String telephoneNumber;
    @com.google.gson.annotations.SerializedName(value = "smsCode")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String smsCode;
    @com.google.gson.annotations.SerializedName(value = "smsId")
    private final long smsId;
    @com.google.gson.annotations.SerializedName(value = "type")
    private final int type;

    public RegisterRequest(@org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.NotNull()
    java.lang.String password, @org.jetbrains.annotations.NotNull()
    java.lang.String telephoneNumber, @org.jetbrains.annotations.NotNull()
    java.lang.String smsCode, long smsId, int type) {
        super();
        this.name = name;
        this.password = password;
        this.telephoneNumber = telephoneNumber;
        this.smsCode = smsCode;
        this.smsId = smsId;
        this.type = type;
    }

    // Default-argument constructor: bit 0x20 of the mask selects the default type of 1.
    public RegisterRequest(java.lang.String name, java.lang.String password, java.lang.String telephoneNumber,
            java.lang.String smsCode, long smsId, int type, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x20 is tested. Mask 0x20 with type 3 gives type 1, while mask 0 or 0x1F keeps
        // 3. The marker parameter only keeps this signature apart from the main constructor.
        this(name, password, telephoneNumber, smsCode, smsId, (mask & 0x20) != 0 ? 1 : type);
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof RegisterRequest) {
                RegisterRequest other = (RegisterRequest) o;
                // String fields are compared by value through Intrinsics.areEqual, which is
                // null-safe, while smsId and type are compared with ==.
                if (Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(password, other.password)
                        && Intrinsics.areEqual(telephoneNumber, other.telephoneNumber)
                        && Intrinsics.areEqual(smsCode, other.smsCode) && smsId == other.smsId
                        && type == other.type) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // The four strings contribute their hashes in declaration order, each followed by a
        // multiply by 31, with null counting as 0. Then smsId, folded to an int by XORing its
        // halves, is added, and type is mixed in last.
        int hash = (name != null ? name.hashCode() : 0) * 31;
        hash = (hash + (password != null ? password.hashCode() : 0)) * 31;
        hash = (hash + (telephoneNumber != null ? telephoneNumber.hashCode() : 0)) * 31;
        hash = (hash + (smsCode != null ? smsCode.hashCode() : 0)) * 31;
        return (hash + (int) (smsId ^ (smsId >>> 32))) * 31 + type;
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "RegisterRequest(name=" + name + ", password=" + password + ", telephoneNumber=" + telephoneNumber
                + ", smsCode=" + smsCode + ", smsId=" + smsId + ", type=" + type + ")";
    }
}
