// Stand-in for the AMap map SDK's BitmapDescriptorFactory, written from the app's and the
// internals' calls. fromBitmap tolerates null (the app passes null when a drawable is missing).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** Returns null for a null bitmap, so a marker built from it simply has no icon. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    /** A small default marker icon (a 1x1 bitmap: nothing here draws it). */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    }
}
