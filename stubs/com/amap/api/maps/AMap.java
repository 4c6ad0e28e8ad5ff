/*
 * Stand-in for the AMap map SDK's AMap: keeps the camera, markers, polylines and listeners it is given, shows them
 * on its plain area (mapstub.PlainMap) and calls the listeners back for taps and marker drags there.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import mapstub.PlainMap;

public class AMap {
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final PlainMap area;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private OnMarkerDragListener markerDragListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    AMap(PlainMap area) {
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

    public UiSettings getUiSettings() { return uiSettings; }

    public String getMapContentApprovalNumber() { return "GS(2024)0000号"; }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) { markerDragListener = listener; }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public Marker addMarker(MarkerOptions options) {
        PlainMap.Pt pt = new PlainMap.Pt();
        Marker marker = new Marker(pt, options, area);
        markers.add(marker);
        area.markers.add(pt);
        area.invalidate();
        return marker;
    }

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

    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    public void clear() {
        markers.clear();
        polylines.clear();
        area.markers.clear();
        area.lines.clear();
        area.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            area.fit(update.bounds.southwest.latitude, update.bounds.southwest.longitude,
                    update.bounds.northeast.latitude, update.bounds.northeast.longitude, update.padding);
        } else {
            area.moveTo(update.target.latitude, update.target.longitude, update.zoom);
        }
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(new LatLng(area.cameraLat, area.cameraLng), area.zoom);
    }
}
