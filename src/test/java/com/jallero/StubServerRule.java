package com.jallero;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Test support for the app as the program joins it: the stub server around each test (the API, the
 * RSA key and the place search pointing at it), and the app's Koin stopped after the test.
 */
public final class StubServerRule extends ExternalResource {
    private StubServer server;

    public StubServer get() {
        return server;
    }

    /** Grants the location permission and puts the device's last fix at the seeded site. */
    public void fixAtSite() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(StubServer.SITE_LATITUDE);
        fix.setLongitude(StubServer.SITE_LONGITUDE);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Override
    protected void before() {
        server = TestServer.start();
        System.setProperty("amap.search.url", server.getBaseUrl());
    }

    @Override
    protected void after() {
        TestKoin.stop();
        System.clearProperty("amap.search.url");
        TestServer.stop(server);
    }
}
