package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * Decides impressions for classic views: it claims any shown view and measures the share of its
 * on-screen box that lies inside the screen.
 */
public final class ViewVisibilityChecker implements ImpressionFilter {
    private final ScreenConfig screen;

    public ViewVisibilityChecker(ScreenConfig screen) {
        this.screen = screen;
    }

    @Override
    public boolean isVisible(Object entity) {
        return entity instanceof View && ((View) entity).isShown();
    }

    @Override
    public boolean isVisibleAt(Object entity, double threshold) {
        View view = (View) entity;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return visibleRatio(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight(), screen) >= threshold;
    }

    /** The part of the box inside the screen, from 0 to 1; an empty box gives 0. */
    static double visibleRatio(float left, float top, float right, float bottom, ScreenConfig screen) {
        int width = screen.getWidth();
        int height = screen.getHeight();
        float whole = ImpressionFilter.computeArea(left, top, right, bottom, width, height);
        if (whole <= 0) {
            return 0;
        }
        float l = Math.max(left, 0), t = Math.max(top, 0);
        float r = Math.min(right, width), b = Math.min(bottom, height);
        if (r <= l || b <= t) {
            return 0;
        }
        return ImpressionFilter.computeArea(l, t, r, b, width, height) / whole;
    }
}
