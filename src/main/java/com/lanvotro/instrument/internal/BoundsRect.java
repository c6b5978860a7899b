package com.lanvotro.instrument.internal;

import androidx.compose.ui.geometry.Rect;

/**
 * Bounds of a laid-out node in pixels.
 */
public final class BoundsRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoundsRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static BoundsRect of(Rect rect) {
        return new BoundsRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }
}
