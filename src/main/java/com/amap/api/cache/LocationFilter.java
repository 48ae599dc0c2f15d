/*
 * Keeps one shared LocationFilter that decides, on each call, whether a new LocationInfo fix
 * replaces the last accepted one or the last one is returned again. Its decision uses the time
 * since the previous call, the validity of both fixes, provider, source and building changes,
 * accuracy bands around 100 and 300, and the distance between fixes. lastFixTime records when a
 * fix was last accepted, and candidateSince times a 30 s wait before a run of poor-accuracy fixes
 * is taken.
 */
package com.amap.api.cache;

import android.text.TextUtils;

public final class LocationFilter {

    private LocationInfo lastLocation = null;

    private long lastFixTime = 0L;

    private long candidateSince = 0L;

    /**
     * Time of the previous filterLocation call; a gap of more than 30 s makes the next fix
     * accepted outright.
     */
    long lastCallTime = 0L;

    private static LocationFilter instance = null;

    public static synchronized LocationFilter getInstance() {
        if (instance == null) {
            instance = new LocationFilter();
        }
        return instance;
    }

    public static LocationInfo asLocation(LocationInfo loc) {
        return loc;
    }

    public final LocationInfo filterLocation(LocationInfo newLoc) {

        //长时间没有定位值，则下次返回的定位值直接采纳
        if (GeoUtil2.currentTimeMillis() - lastCallTime > 30 * 1000) {
            // This early path sets neither lastFixTime nor candidateSince, so any wait already in
            // progress carries on.
            lastLocation = newLoc;
            lastCallTime = GeoUtil2.currentTimeMillis();
            return lastLocation;
        }
        // Refreshed before any check, so every call inside the 30 s window keeps the filter
        // active.
        lastCallTime = GeoUtil2.currentTimeMillis();

        //校验前一次定位和新定位的有效性

        if (!LocationValidator.isValid(lastLocation) || !LocationValidator.isValid(newLoc)) {
            // Even an invalid newLoc is stored and returned here.
            lastFixTime = GeoUtil2.currentTimeMillis();
            lastLocation = newLoc;
            return lastLocation;
        }

        //两次定位时间相同且精度小于300，直接采纳新定位
        if (newLoc.getTime() == lastLocation.getTime() && newLoc.getAccuracy() < 300) {
            // Returned without being stored, so lastLocation and both timers stay unchanged.
            return asLocation(newLoc);
        }

        // && binds tighter than ||, so a changed building id forces acceptance only when the new
        // id is non-empty.
        if ((newLoc.getProvider().equalsIgnoreCase("gps")
                || newLoc.getSource() != lastLocation.getSource()
                || !newLoc.getBuildingId().equals(lastLocation.getBuildingId())
                && !TextUtils.isEmpty(newLoc.getBuildingId()))) {
            lastFixTime = GeoUtil2.currentTimeMillis();
            lastLocation = newLoc;
            return lastLocation;
        }


        float distance = GeoUtil2.distance(new double[]{newLoc.getLatitude(), newLoc.getLongitude(),
                lastLocation.getLatitude(), lastLocation.getLongitude()});
        float lastAccuracy = lastLocation.getAccuracy();
        float newAccuracy = newLoc.getAccuracy();
        float accuracyDiff = newAccuracy - lastAccuracy;
        long now = GeoUtil2.currentTimeMillis();
        long timeDiff = now - lastFixTime;
        // Poor new accuracy is held back for 30 s: the first such fix at t=0 sets candidateSince
        // and returns the old fix, one at t=20 s still does, one at t=31 s is accepted and clears
        // the wait.
        if (lastAccuracy < 101 && newAccuracy > 299 || lastAccuracy > 299 && newAccuracy > 299) {
            if (candidateSince == 0L) {
                candidateSince = now;
                return lastLocation;
            } else if (now - candidateSince <= 30 * 1000) {
                return lastLocation;
            } else {
                lastFixTime = now;
                lastLocation = newLoc;
                candidateSince = 0L;
                return lastLocation;
            }
        } else if (newAccuracy < 101 && lastAccuracy > 299) {
            lastFixTime = now;
            lastLocation = newLoc;
            candidateSince = 0L;
            return lastLocation;
        } else {
            if (newAccuracy <= 299) {
                candidateSince = 0L;
            }

            // For a small move, the new fix wins only if it is over 300 better and at least twice
            // as accurate, e.g. 400 to 50 gives diff -350 and ratio 8.
            if (distance < 10 && distance > 0.1 && newAccuracy > 5) {
                if (!(accuracyDiff >= -300)) {
                    float ratio = lastAccuracy / newAccuracy;
                    if (ratio >= 2) {
                        lastFixTime = now;
                        lastLocation = newLoc;
                    }
                }
            } else if (!(accuracyDiff >= 300) || timeDiff >= 30 * 1000) {
                lastFixTime = GeoUtil2.currentTimeMillis();
                lastLocation = newLoc;
            }
            return lastLocation;
        }
    }

    /**
     * Private so the only instance comes from getInstance.
     */
    private LocationFilter() {
    }
}
