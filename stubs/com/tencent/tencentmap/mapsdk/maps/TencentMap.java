/*
 * Stand-in for the Tencent map SDK's TencentMap: the map's camera, markers, polylines and listeners (PlainTencentMap
 * keeps and shows them).
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.List;

public interface TencentMap {
    interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    UiSettings getUiSettings();

    String getMapContentApprovalNumber();

    void setOnMarkerDragListener(OnMarkerDragListener listener);

    void setOnMapClickListener(OnMapClickListener listener);

    void setOnMarkerClickListener(OnMarkerClickListener listener);

    Marker addMarker(MarkerOptions options);

    Polyline addPolyline(PolylineOptions options);

    List<Marker> getMapScreenMarkers();

    List<Polyline> getPolylines();

    void clearAllOverlays();

    void moveCamera(CameraUpdate update);

    CameraPosition getCameraPosition();
}
