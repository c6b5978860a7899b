package com.lanvotro.instrument.internal;

/**
 * The width and height of a scrolling view's content, in px.
 */
public final class ViewBounds {
    private final int width;
    private final int height;

    public ViewBounds(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
