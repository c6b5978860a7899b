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
