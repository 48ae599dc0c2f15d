/*
 * Holds a phone number and password as an immutable Gson payload, with equality and hashing over
 * both fields.
 */
package com.jallero.new_.request;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequest {
    @com.google.gson.annotations.SerializedName(value = "telephoneNumber")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String telephoneNumber;
    @com.google.gson.annotations.SerializedName(value = "password")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String password;

    /**
     * The account argument is stored in telephoneNumber, so it is serialised under the
     * telephoneNumber key.
     */
    public LoginRequest(@org.jetbrains.annotations.NotNull()
    java.lang.String account, @org.jetbrains.annotations.NotNull()
    java.lang.String password) {
        super();
        this.telephoneNumber = account;
        this.password = password;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof LoginRequest) {
                LoginRequest other = (LoginRequest) o;
                if (Intrinsics.areEqual(telephoneNumber, other.telephoneNumber)
                        && Intrinsics.areEqual(password, other.password)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // The phone number hash is multiplied by 31 and the password hash is added, with null
        // counting as 0. For example, hashes 1 and 2 give 33.
        int hash = (telephoneNumber != null ? telephoneNumber.hashCode() : 0) * 31;
        return hash + (password != null ? password.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "LoginRequest(account=" + telephoneNumber + ", password=" + password + ")";
    }
}
