// Stand-in for the Google Maps API v1 add-on (com.google.android.maps), which no registry serves. The map
// renderer is not rebuilt: the map is a plain view that keeps its centre, zoom and overlays, draws no tiles and
// uses no network.
package com.google.android.maps;

/** One marker of an itemized overlay: its point, with a title and a snippet for display. */
public class OverlayItem {
    private final GeoPoint point;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
    }

    /** The marker this item is drawn with, in place of the overlay's; the renderer that draws it is not rebuilt. */
    public void setMarker(android.graphics.drawable.Drawable marker) {
    }

    public GeoPoint getPoint() {
        return point;
    }
}
