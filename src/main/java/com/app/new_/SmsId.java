/*
 * Wraps a single long id read from the JSON key "smsId" by Gson, with value equality on that id.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;

public final class SmsId {
    @SerializedName("smsId")
    private long smsId;

    public final long getSmsId() {
        return this.smsId;
    }

    @Override
    public int hashCode() {
        // Folds the high and low halves together. For 4294967297 (2^32+1) both halves are 1, so
        // the hash is 0, the same as for id 0.
        return (int) (this.smsId ^ (this.smsId >>> 32));
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SmsId) {
                if (this.smsId == ((SmsId) other).smsId) {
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
        return "SmsId(smsId=" + this.smsId + ")";
    }
}
