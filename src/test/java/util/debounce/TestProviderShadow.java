package util.debounce;

import android.location.Location;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric's LocationManager with the system's test providers, which its own shadow leaves out: a test
 * provider's location becomes that provider's fix; without the developer options' "mock location app" every
 * test-provider call throws SecurityException, as on a device.
 */
@Implements(LocationManager.class)
public class TestProviderShadow extends ShadowLocationManager {
    public static boolean mockAppSelected = true;
    public static final Set<String> testProviders = new HashSet<>();

    private static void checkMockApp() {
        if (!mockAppSelected) throw new SecurityException("not allowed to perform MOCK_LOCATION");
    }

    @Implementation
    protected void addTestProvider(String provider, boolean requiresNetwork, boolean requiresSatellite,
            boolean requiresCell, boolean hasMonetaryCost, boolean supportsAltitude, boolean supportsSpeed,
            boolean supportsBearing, int powerUsage, int accuracy) {
        checkMockApp();
        testProviders.add(provider);
    }

    @Implementation
    protected void setTestProviderEnabled(String provider, boolean enabled) {
        checkMockApp();
        setProviderEnabled(provider, enabled);
    }

    @Implementation
    protected void setTestProviderLocation(String provider, Location location) {
        checkMockApp();
        if (!testProviders.contains(provider)) throw new IllegalArgumentException("no test provider " + provider);
        simulateLocation(location);
    }

    @Implementation
    protected void removeTestProvider(String provider) {
        checkMockApp();
        if (!testProviders.remove(provider)) throw new IllegalArgumentException("no test provider " + provider);
    }
}
