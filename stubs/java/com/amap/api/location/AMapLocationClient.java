// Stand-in for the AMap location SDK's AMapLocationClient, written from the app's calls. It takes
// fixes from Android's LocationManager after the permission check and posts them to the listener
// on the main looper: error code 0 with a fix, or a non-zero code (AMapLocation.CODE_*) without a
// fix or without permission. Once-location gives one answer per startLocation. Not the SDK's code.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    /** How long a once-location request waits for a provider before it answers CODE_NO_FIX. */
    static final long FIX_TIMEOUT_MS = 30000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private volatile AMapLocationListener listener;
    private LocationListener systemListener;
    private Runnable timeout;
    private int generation;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null");
        }
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (destroyed) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                stopUpdates();
                begin(++generation);
            }
        });
    }

    public void stopLocation() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                generation++;
                stopUpdates();
            }
        });
    }

    public void onDestroy() {
        destroyed = true;
        listener = null;
        stopLocation();
    }

    // Runs on the main looper.
    private void begin(final int gen) {
        // This stub takes positions only from Android's LocationManager GPS and network providers
        // and never fills the address fields, unlike the AMap SDK, which also locates through its
        // own network service and can return an address with the fix.
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = fine || granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!coarse) {
            deliver(gen, error(AMapLocation.CODE_NO_PERMISSION, "no location permission"));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = providers(manager, fine);
        if (providers.isEmpty()) {
            deliver(gen, error(AMapLocation.CODE_NO_FIX, "no location provider enabled"));
            return;
        }
        final boolean once = option.isOnceLocation();
        try {
            if (option.isLocationCacheEnable()) {
                Location last = null;
                for (String provider : providers) {
                    Location candidate = manager.getLastKnownLocation(provider);
                    if (candidate != null && (last == null || candidate.getTime() > last.getTime())) {
                        last = candidate;
                    }
                }
                if (last != null) {
                    deliver(gen, fix(last));
                    if (once) {
                        return;
                    }
                }
            }
            systemListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (gen != generation) {
                        return;
                    }
                    if (once) {
                        stopUpdates();
                    }
                    deliver(gen, fix(location));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, option.getInterval(), 0.0f, systemListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stopUpdates();
            deliver(gen, error(AMapLocation.CODE_NO_PERMISSION, "no location permission"));
            return;
        }
        if (once) {
            timeout = new Runnable() {
                @Override
                public void run() {
                    if (gen == generation) {
                        stopUpdates();
                        deliver(gen, error(AMapLocation.CODE_NO_FIX, "no fix in time"));
                    }
                }
            };
            handler.postDelayed(timeout, FIX_TIMEOUT_MS);
        }
    }

    private List<String> providers(LocationManager manager, boolean fine) {
        List<String> wanted = new ArrayList<String>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (fine && mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        List<String> enabled = new ArrayList<String>();
        if (manager == null) {
            return enabled;
        }
        List<String> all = manager.getAllProviders();
        for (String provider : wanted) {
            if (all != null && all.contains(provider) && manager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        return enabled;
    }

    private void stopUpdates() {
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            timeout = null;
        }
        if (systemListener != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(systemListener);
            }
            systemListener = null;
        }
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private static AMapLocation fix(Location location) {
        AMapLocation result = new AMapLocation(location);
        result.setErrorCode(AMapLocation.CODE_OK);
        result.setErrorInfo("success");
        // This stub gives every non-GPS fix type 6, cached last-known fixes included, unlike the
        // AMap SDK, which reports Wi-Fi, cell and cached fixes under types of their own.
        result.setLocationType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? AMapLocation.TYPE_GPS : AMapLocation.TYPE_OTHER);
        return result;
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation result = new AMapLocation("");
        result.setErrorCode(code);
        result.setErrorInfo(info);
        return result;
    }

    // Posts the answer; it is dropped if the request was stopped or restarted meanwhile.
    private void deliver(final int gen, final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AMapLocationListener current = listener;
                if (gen == generation && current != null) {
                    current.onLocationChanged(location);
                }
            }
        });
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
