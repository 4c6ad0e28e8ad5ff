/*
 * Stand-in for the Tencent map SDK's map behind TencentMap: keeps the camera, markers, polylines and listeners it is given, shows them
 * on its plain area (mapstub.PlainMap) and calls the listeners back for taps and marker drags there.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import mapstub.PlainMap;

final class PlainTencentMap implements TencentMap {
    private final PlainMap area;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private OnMarkerDragListener markerDragListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    PlainTencentMap(PlainMap area) {
        this.area = area;
        area.listener = new PlainMap.Listener() {
            @Override
            public void onMapTap(double lat, double lng) {
                if (mapClickListener != null) mapClickListener.onMapClick(new LatLng(lat, lng));
            }

            @Override
            public boolean onMarkerTap(PlainMap.Pt marker) {
                return markerClickListener != null && markerClickListener.onMarkerClick((Marker) marker.owner);
            }

            @Override
            public void onMarkerDrag(PlainMap.Pt marker, int phase) {
                if (markerDragListener == null) return;
                Marker m = (Marker) marker.owner;
                if (phase == 0) markerDragListener.onMarkerDragStart(m);
                else if (phase == 1) markerDragListener.onMarkerDrag(m);
                else markerDragListener.onMarkerDragEnd(m);
            }
        };
    }

    @Override
    public UiSettings getUiSettings() { return uiSettings; }

    @Override
    public String getMapContentApprovalNumber() { return "GS(2024)0001号"; }

    @Override
    public void setOnMarkerDragListener(OnMarkerDragListener listener) { markerDragListener = listener; }

    @Override
    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    @Override
    public Marker addMarker(MarkerOptions options) {
        PlainMap.Pt pt = new PlainMap.Pt();
        Marker marker = new Marker(pt, options, area);
        markers.add(marker);
        area.markers.add(pt);
        area.invalidate();
        return marker;
    }

    @Override
    public Polyline addPolyline(PolylineOptions options) {
        PlainMap.Line line = new PlainMap.Line();
        for (LatLng p : options.getPoints()) line.points.add(new double[]{p.latitude, p.longitude});
        line.width = options.getWidth();
        line.color = options.getColor();
        Polyline polyline = new Polyline(options);
        line.owner = polyline;
        polylines.add(polyline);
        area.lines.add(line);
        area.invalidate();
        return polyline;
    }

    @Override
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    @Override
    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    @Override
    public void clearAllOverlays() {
        markers.clear();
        polylines.clear();
        area.markers.clear();
        area.lines.clear();
        area.invalidate();
    }

    @Override
    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            area.fit(update.bounds.southwest.latitude, update.bounds.southwest.longitude,
                    update.bounds.northeast.latitude, update.bounds.northeast.longitude, update.padding);
        } else {
            area.moveTo(update.target.latitude, update.target.longitude, update.zoom);
        }
    }

    @Override
    public CameraPosition getCameraPosition() {
        return new CameraPosition(new LatLng(area.cameraLat, area.cameraLng), area.zoom);
    }
}
