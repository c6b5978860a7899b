// Stand-in for the Google Maps API v1 add-on (com.google.android.maps), which no registry serves. The map
// renderer is not rebuilt: the map is a plain view that keeps its centre, zoom and overlays, draws no tiles and
// uses no network.
package com.google.android.maps;

/** A point on the earth in micro-degrees (degrees times one million). */
public class GeoPoint {
    private final int latitudeE6;
    private final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }
}
