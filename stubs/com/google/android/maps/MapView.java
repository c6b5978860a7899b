// Stand-in for the Google Maps API v1 add-on (com.google.android.maps), which no registry serves. The map
// renderer is not rebuilt: the map is a plain view that keeps its centre, zoom and overlays, draws no tiles and
// uses no network.
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The map: a plain view group holding the centre, the zoom level and the overlays its controller sets. With no
 * renderer there is no projection from points to pixels, so child views are shown at the view's centre.
 */
public class MapView extends FrameLayout {
    private final MapController controller = new MapController(this);
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    GeoPoint center = new GeoPoint(0, 0);
    int zoomLevel = 1;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapController getController() {
        return controller;
    }

    public final List<Overlay> getOverlays() {
        return overlays;
    }

    /** Turns the map's own zoom buttons on or off; this map draws none. */
    public void setBuiltInZoomControls(boolean on) {
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    /** Places a child view at a point on the map, aligned to it as the alignment says. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        public final GeoPoint point;
        public final int alignment;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height, Gravity.CENTER);
            this.point = point;
            this.alignment = alignment;
        }
    }
}
