/* Stand-in for the AMap map SDK's BitmapDescriptor: the icon a marker was given (a resource id or a view). */
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    public final int resourceId;
    public final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
