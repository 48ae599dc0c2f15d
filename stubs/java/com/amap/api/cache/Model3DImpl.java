// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import com.amap.api.maps.model.GL3DModelOptions;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

class Model3DImpl {
    Model3DImpl(ModelManager manager, GL3DModelOptions options, IAMapDelegate map) {
    }

    String getId() {
        return null;
    }

    void setId(String id) {
    }

    boolean isVisible() {
        return false;
    }

    void draw() {
    }

    void destroy() {
    }
}
