/*
 * Stand-in for the AMap search SDK's GeocodeSearch: reverse geocoding answered on the main thread from the
 * stand-in data (mapstub.Places): the nearest place's address, code 1000.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import mapstub.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        double lat = query.getPoint().getLatitude(), lng = query.getPoint().getLongitude();
        if (GPS.equals(query.getLatLonType())) {
            double[] gcj = Places.wgsToGcj(lat, lng);
            lat = gcj[0];
            lng = gcj[1];
        }
        Places.Place place = Places.nearest(lat, lng);
        RegeocodeResult result = new RegeocodeResult(query,
                new RegeocodeAddress(Places.addressAt(lat, lng), place.province, place.city));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, 1000);
        });
    }
}
