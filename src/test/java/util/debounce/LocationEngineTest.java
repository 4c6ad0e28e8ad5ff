package util.debounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = TestProviderShadow.class)
public class LocationEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    @After
    public void reset() {
        TestProviderShadow.mockAppSelected = true;
        TestProviderShadow.testProviders.clear();
    }

    @Test
    public void sendsOnTheChosenProviderAndReleaseRemovesTheTestProviders() {
        LocationEngine engine = new LocationEngine();
        engine.prepare(context);
        assertTrue(engine.isMockLocationEnabled(context));
        engine.setGpsLocation(context, 26.25, 118.03, 55.0, 1.2f, 0f);
        engine.setNetworkLocation(context, 26.5, 118.5, 55.0, 1.2f, 0f);
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        assertEquals(26.25, gps.getLatitude(), 1e-9);
        assertEquals(118.5, manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER).getLongitude(), 1e-9);
        engine.release();
        assertTrue(TestProviderShadow.testProviders.isEmpty());
    }

    @Test
    public void reportsMockAppNotSelected() {
        TestProviderShadow.mockAppSelected = false;
        LocationEngine engine = new LocationEngine();
        engine.prepare(context);
        assertFalse(engine.isMockLocationEnabled(context));
    }
}
