/*
 * Exercises the app's location service under a plain Application, collecting every callback into
 * fixes. The first two tests give Robolectric's location manager a last known GPS fix, with and
 * without the fine-location permission, and check the single callback the request makes. The third
 * points the place search at the stub server and pages through the places near its seeded site.
 */
package com.jallero.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import stubserver.StubServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** One location fix through the app's location service, its error path, and the nearby-place pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationServiceImplTest {

    private final List<AMapLocation> fixes = new ArrayList<>();

    private void requestLocation(Application app) {
        new LocationServiceImpl(app).requestLocation(location -> {
            fixes.add(location);
            return Unit.INSTANCE;
        });
        // Idling the main looper lets a fix posted there reach the callback before the asserts
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void permittedRequestDeliversTheDevicesFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        // Without an enabled provider and a stored last fix, the shadow manager has nothing to
        // report.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        requestLocation(app);

        assertEquals(1, fixes.size());
        assertEquals(0, fixes.get(0).getErrorCode());
        assertEquals(31.2304, fixes.get(0).getLatitude(), 1e-9);
        assertEquals(121.4737, fixes.get(0).getLongitude(), 1e-9);
    }

    @Test
    public void requestWithoutPermissionAnswersAnErrorCode() {
        // No permission is granted here. The callback still fires exactly once, but it carries a
        // non-zero error code instead of a fix.
        requestLocation(RuntimeEnvironment.getApplication());

        assertEquals(1, fixes.size());
        assertNotEquals(0, fixes.get(0).getErrorCode());
    }

    @Test
    public void nearbyPlacesReportWhetherAnotherPageFollows() throws Exception {
        StubServer server = StubServer.start(0);
        // Set before the service is built and cleared in finally, so a failed assert does not
        // leave later code pointing at a stopped server.
        System.setProperty("amap.search.url", server.getBaseUrl());
        try {
            LocationServiceImpl service = new LocationServiceImpl(RuntimeEnvironment.getApplication());
            List<Object[]> pages = new ArrayList<>();
            for (int page = 0; page < 2; page++) {
                service.searchPoi(StubServer.SITE_LATITUDE, StubServer.SITE_LONGITUDE, page, (items, hasMore) -> {
                    pages.add(new Object[]{items, hasMore});
                    return Unit.INSTANCE;
                });
                // The search answers asynchronously. This loop waits up to 100 rounds of 50 ms,
                // about five seconds, and idles the looper each round until this page's callback
                // has been added.
                for (int i = 0; i < 100 && pages.size() == page; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            // 25 seeded places lie within 200 m: one page of 30, then an empty page that ends paging
            assertEquals(25, ((List<PoiItem>) pages.get(0)[0]).size());
            // A short first page still reports that more may follow. Paging stops only when an
            // empty page comes back.
            assertTrue((Boolean) pages.get(0)[1]);
            assertTrue(((List<PoiItem>) pages.get(1)[0]).isEmpty());
            assertFalse((Boolean) pages.get(1)[1]);
        } finally {
            System.clearProperty("amap.search.url");
            server.stop();
        }
    }
}
