package com.lanvotro.instrument.internal;

import android.content.res.Resources;

public final class SwipeGesture extends Swipe {

    /**
     * Computed once at class load as 8 dp converted to pixels.
     */
    private static final int minSwipeDistance =
            Math.round(8f * Resources.getSystem().getDisplayMetrics().density);

    /**
     * Takes end coordinates first, unlike Swipe, and reorders them for super.
     */
    public SwipeGesture(float endX, float endY, float startX, float startY) {
        super(startX, startY, endX, endY);
        this.x = endX;
        this.y = endY;
    }

    /** Where the touch is now. */
    public final float x;
    public final float y;

    /** A movement past the minimum distance on either axis is a scroll, not a tap. */
    public final boolean isScroll() {
        return isHorizontalSwipe() || isVerticalSwipe();
    }

    /** The vertical distance scrolled, in pixels. */
    public final int getScrollAmount() {
        return (int) deltaY();
    }

    public final boolean isHorizontalSwipe() {
        // Strictly greater than the minimum, so a movement of exactly that distance does not
        // count.
        return absDeltaX() > minSwipeDistance;
    }

    public final boolean isVerticalSwipe() {
        return absDeltaY() > minSwipeDistance;
    }
}
