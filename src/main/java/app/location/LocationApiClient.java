/*
 * A BaseClient whose getClientName returns LOCATION_CLIENT; both constructors pass only context
 * and looper to BaseClient, so the int variant argument changes nothing.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import api.BaseClient;

public final class LocationApiClient extends BaseClient {
    public LocationApiClient(Context context, Looper looper) {
        super(context, looper);
    }

    @Override
    public final String getClientName() {
        return "LOCATION_CLIENT";
    }

    public LocationApiClient(Context context, Looper looper, int variant) {
        super(context, looper);
    }
}
