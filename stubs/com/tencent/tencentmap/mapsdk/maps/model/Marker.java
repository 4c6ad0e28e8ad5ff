/* Stand-in for the Tencent map SDK's Marker: a point on the stand-in map area (mapstub.PlainMap). */
package com.tencent.tencentmap.mapsdk.maps.model;

import mapstub.PlainMap;

public final class Marker {
    private static int nextId;
    private final String id = "Marker" + (++nextId);
    private final PlainMap.Pt pt;
    private final PlainMap area;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private boolean infoWindowShown;

    public Marker(PlainMap.Pt pt, MarkerOptions options, PlainMap area) {
        this.pt = pt;
        this.area = area;
        pt.owner = this;
        pt.lat = options.position.latitude;
        pt.lng = options.position.longitude;
        pt.draggable = options.draggable;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        if (icon != null && icon.resourceId != 0) pt.icon = area.getContext().getDrawable(icon.resourceId);
    }

    public String getId() { return id; }
    public LatLng getPosition() { return new LatLng(pt.lat, pt.lng); }
    public void setPosition(LatLng p) { pt.lat = p.latitude; pt.lng = p.longitude; area.invalidate(); }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isDraggable() { return pt.draggable; }
    public void showInfoWindow() { infoWindowShown = true; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void remove() { area.markers.remove(pt); area.invalidate(); }
}
