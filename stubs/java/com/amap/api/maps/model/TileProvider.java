// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ (nothing runs them).
package com.amap.api.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(null);

    Tile getTile(int x, int y, int zoom);
}
