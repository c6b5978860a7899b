// Stand-in for the Google Maps API v1 add-on (com.google.android.maps), which no registry serves. The map
// renderer is not rebuilt: the map is a plain view that keeps its centre, zoom and overlays, draws no tiles and
// uses no network.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay of markers that a subclass supplies through size() and createItem(int); populate() reads them
 * again after the subclass's list changes. A tap on a marker goes to onTap(int), which does nothing here.
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final List<Item> items = new ArrayList<Item>();

    /** The default marker is drawn by the renderer, which this map has not. */
    public ItemizedOverlay(Drawable defaultMarker) {
    }

    /** Sets the marker's bounds so that its bottom centre sits on the item's point; returns the marker. */
    protected static Drawable boundCenterBottom(Drawable marker) {
        int width = marker.getIntrinsicWidth();
        int height = marker.getIntrinsicHeight();
        marker.setBounds(-width / 2, -height, width - width / 2, 0);
        return marker;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    protected final void populate() {
        items.clear();
        int count = size();
        for (int i = 0; i < count; i++) {
            items.add(createItem(i));
        }
    }

    public final Item getItem(int position) {
        return items.get(position);
    }

    protected boolean onTap(int index) {
        return false;
    }
}
