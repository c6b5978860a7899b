// Stand-in for the Google Maps API v1 add-on (com.google.android.maps), which no registry serves. The map
// renderer is not rebuilt: the map is a plain view that keeps its centre, zoom and overlays, draws no tiles and
// uses no network.
package com.google.android.maps;

/** Moves a map view: its centre and its zoom level. */
public final class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCenter(GeoPoint point) {
        mapView.center = point;
        mapView.invalidate();
    }

    public int setZoom(int zoomLevel) {
        mapView.zoomLevel = zoomLevel;
        mapView.invalidate();
        return mapView.zoomLevel;
    }
}
