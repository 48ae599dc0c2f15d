// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.graphics.Bitmap;

public class TileLayer {
    public static class TileRequest {
        public int x;
        public int y;
        public int zoom;
        public BaseBitmapLoader.BitmapLoadTask task;

        public void deliver(Bitmap bitmap) {
        }
    }
}
