/*
 * Exposes read-only accessors for a Rect, a label, a count, an array of corner Points, an int
 * format and a ViewBounds.TextHolder.
 */
package app.media;

import android.graphics.Point;
import android.graphics.Rect;

import ui.bounds.ViewBounds;

public interface ImageFrame {
    Rect getBounds();

    String getLabel();

    int getCount();

    Point[] getCorners();

    int getFormat();

    ViewBounds.TextHolder getUrl();
}
