/*
 * Screen geometry and display state (size, position, density, scale, font scale, a layout writer
 * and visibility), with setters for scale and orientation.
 */
package com.lanvotro.instrument.internal;

public interface ScreenMetrics {
    void setScale(float scale);

    void setOrientation(int orientation);

    int getWidth();

    int getHeight();

    int getLeft();

    int getTop();

    int getDpi();

    float getScale();

    float getFontScale();

    HtmlWriter getLayout();

    boolean isVisible();
}
