/*
 * Immutable value holding an address string, a detail string and latitude/longitude doubles,
 * compared and hashed by all four fields. The constructor rejects null strings with an exception,
 * so the getters return non-null text. equals and hashCode both treat the doubles by their bit
 * patterns, which keeps the two methods consistent with each other.
 */
package com.app.new_;

public final class Address {

    private final String address;

    private final String detail;

    private final double lat;

    private final double lng;

    public Address(String address, String detail, double lat, double lng) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(address, "address");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(detail, "detail");
        this.address = address;
        this.detail = detail;
        this.lat = lat;
        this.lng = lng;
    }

    public final String getAddress() {
        return this.address;
    }

    @Override
    public boolean equals(Object obj) {
        // Double.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, matching
        // the bit-based hashing below.
        if (this != obj) {
            return obj instanceof Address
                    && kotlin.jvm.internal.Intrinsics.areEqual(this.address, ((Address)obj).address)
                    && kotlin.jvm.internal.Intrinsics.areEqual(this.detail, ((Address)obj).detail)
                    && Double.compare(this.lat, ((Address)obj).lat) == 0
                    && Double.compare(this.lng, ((Address)obj).lng) == 0;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String address = this.address;
        int addressPart = (address != null ? address.hashCode() : 0) * 31;
        String detail = this.detail;
        int detailPart = (addressPart + (detail != null ? detail.hashCode() : 0)) * 31;
        long latBits = Double.doubleToLongBits(this.lat);
        long lngBits = Double.doubleToLongBits(this.lng);
        // Each double is folded to an int by XORing its high and low 32 bits; for lat 0.0 all bits
        // are zero, so it adds 0 before the final multiply by 31.
        return (detailPart + (int) (latBits ^ latBits >>> 32)) * 31
                + (int) (lngBits ^ lngBits >>> 32);
    }

    public final String getDetail() {
        return this.detail;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    @Override
    public String toString() {
        return "Address(address="
                + this.address
                + ", detail="
                + this.detail
                + ", lat="
                + this.lat
                + ", lng="
                + this.lng
                + ")";
    }
}
