/*
 * Api client builder whose buildClient ignores the settings and extra object and returns a new
 * LocationApiClient for the given context and looper; both constructors pass 0 upward, so variant
 * is ignored.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import api.Api;
import internal.ClientSettings;

public final class LocationClientBuilder extends Api.AbstractClientBuilder {
    public LocationClientBuilder() {
        super(0);
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj) {
        return new LocationApiClient(context, looper, 0);
    }

    public LocationClientBuilder(int variant) {
        super(0);
    }
}
