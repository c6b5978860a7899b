package com.lanvotro.instrument.internal;

public final class SwipeGesture extends Swipe {

    /**
     * Computed once at class load from 8 through StringUtils.pxToDp.
     */
    private static final int minSwipeDistance = StringUtils.pxToDp(8d);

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
