// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ / com.db.orm (nothing runs them).
package com.autonavi.amap.mapcore.interfaces;

import com.amap.api.maps.model.MultiPointItem;
import com.autonavi.amap.mapcore.IPoint;

import java.util.List;

public interface IMultiPointOverlay {
    void addItem(MultiPointItem item);

    void addItems(List<MultiPointItem> items);

    void destroy(boolean remove);

    String getId();

    MultiPointItem onClick(IPoint point);

    void remove(boolean update);

    void setAnchor(float u, float v);

    void setVisible(boolean visible);
}
