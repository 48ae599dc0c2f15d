/*
 * Bridges AMap location callbacks to a Kotlin function: each onLocationChanged forwards the
 * AMapLocation unchanged to the stored function.
 */
package com.jallero.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import kotlin.jvm.internal.Intrinsics;

final class LocationListenerAdapter implements AMapLocationListener {
    private final kotlin.jvm.functions.Function1 listener;

    LocationListenerAdapter(kotlin.jvm.functions.Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onLocationChanged(AMapLocation location) {
        // The function's result is checked for non-null, so a function that returns null throws
        // inside the AMap callback.
        Intrinsics.checkExpressionValueIsNotNull(this.listener.invoke(location), "invoke(...)");
    }
}
