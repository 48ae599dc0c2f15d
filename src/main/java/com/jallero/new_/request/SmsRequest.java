/*
 * Holds the body of an SMS request for Gson: a phone number, an integer type code and a
 * verification string. Both strings must be non-null, and equals and hashCode combine all three
 * fields.
 */
package com.jallero.new_.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SmsRequest {

    @SerializedName(value = "telephoneNumber")
    private final String telephoneNumber;

    @SerializedName(value = "type")
    private final int type;

    @SerializedName(value = "verification")
    private final String verification;

    public SmsRequest(String telephoneNumber, int type, String verification) {
        Intrinsics.checkParameterIsNotNull(telephoneNumber, "telephoneNumber");
        // Both strings are checked before any field is set, so an instance never holds a null
        // number or verification.
        Intrinsics.checkParameterIsNotNull(verification, "verification");
        this.telephoneNumber = telephoneNumber;
        this.type = type;
        this.verification = verification;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmsRequest)) {
            return false;
        }
        SmsRequest other = (SmsRequest) o;
        return Intrinsics.areEqual(telephoneNumber, other.telephoneNumber)
                && type == other.type
                && Intrinsics.areEqual(verification, other.verification);
    }

    @Override
    public int hashCode() {
        int hash = telephoneNumber != null ? telephoneNumber.hashCode() : 0;
        hash = hash * 31 + type;
        return hash * 31 + (verification != null ? verification.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field as-is, including the phone number and the verification string.
        return "SmsRequest(telephoneNumber=" + telephoneNumber + ", type=" + type + ", verification=" + verification
                + ")";
    }
}
