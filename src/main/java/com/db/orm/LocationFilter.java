/*
 * Filters successive location fixes so that sudden jumps are suppressed and a previous fix is kept
 * when a new one looks worse. filterJumps handles AMapLocation results by comparing each fix with
 * lastLocation and returning that earlier fix when the distance between them exceeds what the
 * reported speeds and accuracies allow. smoothLocation handles AMapLocationServer results, using
 * lastServer, lastAdjustTime and lowAccuracyStartTime to choose between the new fix and the held
 * one, whose type adjustLocationType rewrites before it is returned again. reset clears the state
 * of both paths but leaves lastCallTime and fallbackLocationType unchanged.
 */
package com.db.orm;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.autonavi.aps.amapapi.model.AMapLocationServer;

public final class LocationFilter
{
    AMapLocationServer lastServer = null;
    AMapLocation lastLocation = null;
    long lastSmoothTime = 0L;
    long lastAdjustTime = 0L;
    /**
     * Start of the current run of poor-accuracy fixes, or 0 when no run is in progress.
     */
    long lowAccuracyStartTime = 0L;
    private boolean fixEnabled = true;
    /**
     * Type of the newest fix that reached the accuracy checks in smoothLocation, applied to a held
     * fix that is stale or when fixing is disabled.
     */
    int fallbackLocationType = 0;
    /**
     * A gap of more than 30 seconds between smoothLocation calls makes the next call accept its
     * fix outright.
     */
    long lastCallTime = 0L;

    /**
     * Changes a valid fix in place and returns it. When fixing is enabled and the fix is recent,
     * types 5 and 6 become 4 and other types are returned unchanged. Otherwise the type becomes
     * fallbackLocationType.
     */
    private AMapLocationServer adjustLocationType(AMapLocationServer server)
    {
        if (LocationUtil.isValidServer(server))
        {
            int type;
            if (fixEnabled && TimeUtil.isRecent(server.getTime()))
            {
                if ((server.getLocationType() != 5) && (server.getLocationType() != 6))
                    return server;
                type = 4;
            }
            else
            {
                type = fallbackLocationType;
            }
            server.setLocationType(type);
        }
        return server;
    }

    public final AMapLocation filterJumps(AMapLocation location)
    {
        if (!LocationUtil.isValidLocation(location))
            return location;
        // This measures the gap between calls rather than between fix times, and it is updated
        // before any early return.
        long elapsed = LocationUtil.currentTime() - lastSmoothTime;
        lastSmoothTime = LocationUtil.currentTime();
        // After a long pause the fix is returned unchecked, and lastLocation is not updated.
        if (elapsed > 5000L)
            return location;
        if (lastLocation == null)
        {
            lastLocation = location;
            return location;
        }
        // Only a previous fix of type 1 or from the gps provider serves as a reference.
        if ((1 != lastLocation.getLocationType()) && (!"gps".equalsIgnoreCase(lastLocation.getProvider())))
        {
            lastLocation = location;
            return location;
        }
        if ((lastLocation.getLatitude() == location.getLatitude()) && (lastLocation.getLongitude() == location.getLongitude()))
        {
            lastLocation = location;
            return location;
        }
        long timeDelta = Math.abs(location.getTime() - lastLocation.getTime());
        if (30000L < timeDelta)
        {
            lastLocation = location;
            return location;
        }
        // distance reachable at the average speed of both fixes
        float maxTravel = (lastLocation.getSpeed() + location.getSpeed()) * timeDelta / 2000.0F;
        float distance = LocationUtil.distanceBetween(location, lastLocation);
        float tolerance = (lastLocation.getAccuracy() + location.getAccuracy()) * 2.0F;
        // Example: speeds 10 and 20 over 4000 ms give maxTravel 60, and accuracies 10 and 20 give
        // tolerance 60, so the fix is rejected only beyond 3120. A rejected fix does not replace
        // lastLocation.
        if (distance > maxTravel + tolerance + 3000.0F)
            return lastLocation;
        lastLocation = location;
        return location;
    }

    public final AMapLocationServer smoothLocation(AMapLocationServer server)
    {
        // The first call, or any call after a gap of more than 30 seconds, accepts the fix without
        // touching lastAdjustTime.
        if (LocationUtil.currentTime() - lastCallTime > 30000L)
        {
            lastServer = server;
            lastCallTime = LocationUtil.currentTime();
            return lastServer;
        }
        lastCallTime = LocationUtil.currentTime();
        if ((!LocationUtil.isValidServer(lastServer)) || (!LocationUtil.isValidServer(server)))
        {
            lastAdjustTime = LocationUtil.currentTime();
            lastServer = server;
            return lastServer;
        }
        // A fix with the same time and accuracy under 300 is returned but not stored.
        if ((server.getTime() == lastServer.getTime()) && (server.getAccuracy() < 300.0F))
            return server;
        if (server.getProvider().equals("gps"))
        {
            lastAdjustTime = LocationUtil.currentTime();
            lastServer = server;
            return lastServer;
        }
        if ((server.c() != lastServer.c()) || ((!server.getBuildingId().equals(lastServer.getBuildingId())) && (!TextUtils.isEmpty(server.getBuildingId()))))
        {
            lastAdjustTime = LocationUtil.currentTime();
            lastServer = server;
            return lastServer;
        }
        // This is recorded before the accuracy checks, so a held fix takes its fallback type from
        // this newest fix.
        fallbackLocationType = server.getLocationType();
        float distance = LocationUtil.distanceBetween(server, lastServer);
        float lastAccuracy = lastServer.getAccuracy();
        float newAccuracy = server.getAccuracy();
        float accuracyDelta = newAccuracy - lastAccuracy;
        long now = LocationUtil.currentTime();
        long sinceAdjust = now - lastAdjustTime;
        // A previous accuracy between 100 and 299 skips this branch, even when the new fix is
        // poor.
        if (((lastAccuracy <= 100.0F) && (newAccuracy > 299.0F)) || ((lastAccuracy > 299.0F) && (newAccuracy > 299.0F)))
        {
            // poor new accuracy: keep the previous fix for up to 30 seconds
            if (lowAccuracyStartTime == 0L)
            {
                lowAccuracyStartTime = now;
                lastServer = adjustLocationType(lastServer);
                return lastServer;
            }
            if (now - lowAccuracyStartTime > 30000L)
            {
                lastAdjustTime = now;
                lastServer = server;
                lowAccuracyStartTime = 0L;
                return lastServer;
            }
            lastServer = adjustLocationType(lastServer);
            return lastServer;
        }
        if ((newAccuracy < 100.0F) && (lastAccuracy > 299.0F))
        {
            lastAdjustTime = now;
            lastServer = server;
            lowAccuracyStartTime = 0L;
            return lastServer;
        }
        if (newAccuracy <= 299.0F)
            lowAccuracyStartTime = 0L;
        // Moves between 0.1 and 10 are treated as noise unless the accuracy improves by more than
        // 300 and at least halves. For example, 700 to 200 is accepted, but 400 to 250 is not.
        if ((distance < 10.0F) && (distance > 0.1D) && (newAccuracy > 5.0F))
        {
            if ((accuracyDelta < -300.0F) && (lastAccuracy / newAccuracy >= 2.0F))
            {
                lastAdjustTime = now;
                lastServer = server;
                return lastServer;
            }
            lastServer = adjustLocationType(lastServer);
            return lastServer;
        }
        // For example, a change from 150 to 450 within 30 seconds of the last acceptance keeps the
        // held fix.
        if ((accuracyDelta >= 300.0F) && (sinceAdjust < 30000L))
        {
            lastServer = adjustLocationType(lastServer);
            return lastServer;
        }
        // Accepting the fix restarts the 30-second window.
        lastAdjustTime = LocationUtil.currentTime();
        lastServer = server;
        return lastServer;
    }

    public final void reset()
    {
        lastServer = null;
        lastAdjustTime = 0L;
        lowAccuracyStartTime = 0L;
        lastLocation = null;
        lastSmoothTime = 0L;
    }

    /**
     * When this is disabled, adjustLocationType gives every valid held fix fallbackLocationType.
     */
    public final void setFixEnabled(boolean enabled)
    {
        fixEnabled = enabled;
    }
}
