/*
 * Static entry points that build the location clients; every call constructs a new instance and
 * nothing is cached, so callers that want one shared client must keep the returned object.
 * Activity and Context overloads exist for each client except LocationServiceClient, which takes only a
 * Context.
 */
package app.location;

import android.app.Activity;
import android.content.Context;

import fencing.FencingClient;

public class LocationClientFactory {

    public static LocationClient getLocationClient(Activity activity) {
        return new LocationClient(activity);
    }

    public static LocationClient getLocationClient(Context context) {
        return new LocationClient(context);
    }

    public static GeofencingClient getSecondaryLocationClient(Activity activity) {
        return new GeofencingClient(activity);
    }

    public static GeofencingClient getSecondaryLocationClient(Context context) {
        return new GeofencingClient(context);
    }

    /**
     * getNativeLocationClient returns a FencingClient, not a LocationClient.
     */
    public static FencingClient getNativeLocationClient(Activity activity) {
        return new FencingClient(activity);
    }

    public static FencingClient getNativeLocationClient(Context context) {
        return new FencingClient(context);
    }

    public static LocationServiceClient getLocationServiceClient(Context context) {
        return new LocationServiceClient(context);
    }

    public static LocationSettingsClient getLocationSettingsClient(Activity activity) {
        return new LocationSettingsClient(activity);
    }

    public static LocationSettingsClient getLocationSettingsClient(Context context) {
        return new LocationSettingsClient(context);
    }
}
