// Stand-in for the Google Maps API v1 add-on (com.google.android.maps), which no registry serves. The map
// renderer is not rebuilt: the map is a plain view that keeps its centre, zoom and overlays, draws no tiles and
// uses no network.
package com.google.android.maps;

import android.app.Activity;

/** The activity that holds a map view; a subclass says whether it shows a route. */
public abstract class MapActivity extends Activity {
    protected abstract boolean isRouteDisplayed();
}
