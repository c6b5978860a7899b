/*
 * Visibility strategy used by ZoneTracker. The first filter whose isVisible returns true decides,
 * through isVisibleAt with the threshold. computeArea multiplies extents after converting each
 * edge with ComposeUtils.toDp.
 */
package com.lanvotro.instrument.internal;

public interface ImpressionFilter {

    boolean isVisible(Object entity);

    boolean isVisibleAt(Object entity, double threshold);

    static float computeArea(float left, float top, float right, float bottom, int viewportWidth, int viewportHeight) {
        float l = ComposeUtils.toDp((float) left, viewportHeight);
        float t = ComposeUtils.toDp((float) top, viewportWidth);
        float r = ComposeUtils.toDp((float) right, viewportHeight);
        float b = ComposeUtils.toDp((float) bottom, viewportWidth);
        return (r - l) * (b - t);
    }
}
