// Signature-only stand-in for the AMap map SDK's LocationSource, written from the SDK internals'
// calls (its OnLocationChangedListener). Not the SDK's code.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
