// Signature-only stand-in for an obfuscated SDK-internal name that the com.amap.api.do_.do_ files
// use but that exists nowhere in this form; written from those calls (nothing runs them).
package com.amap.api.do_.do_;

import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.amap.mapcore.MapConfig;

import java.util.List;

class while_ implements throw_ {
    while_(MultiPointOverlayOptions options, double_ manager) {
    }

    @Override
    public void do__5(MapConfig mapConfig, float[] dirs, float[] ds) {
    }

    @Override
    public void addItem(MultiPointItem item) {
    }

    @Override
    public void addItems(List<MultiPointItem> items) {
    }

    @Override
    public void destroy(boolean remove) {
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public MultiPointItem onClick(IPoint point) {
        return null;
    }

    @Override
    public void remove(boolean update) {
    }

    @Override
    public void setAnchor(float u, float v) {
    }

    @Override
    public void setVisible(boolean visible) {
    }
}
