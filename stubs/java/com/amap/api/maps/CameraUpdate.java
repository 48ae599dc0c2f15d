// Stand-in for the AMap map SDK's CameraUpdate, written from the app's calls: a camera move that
// the stand-in AMap applies (NaN parts keep the current value). Not the SDK's code.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
