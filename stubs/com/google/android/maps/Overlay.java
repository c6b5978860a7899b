// Stand-in for the Google Maps API v1 add-on (com.google.android.maps), which no registry serves. The map
// renderer is not rebuilt: the map is a plain view that keeps its centre, zoom and overlays, draws no tiles and
// uses no network.
package com.google.android.maps;

/** Something shown on top of a map view; the map keeps its overlays in a list. */
public abstract class Overlay {
}
