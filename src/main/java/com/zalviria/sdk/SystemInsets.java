package com.zalviria.sdk;

/**
 * Heights in pixels that the system bars take at the top and at the bottom of the screen.
 */
public final class SystemInsets {
    private final int topInset;
    private final int bottomInset;

    public SystemInsets(int topInset, int bottomInset) {
        this.topInset = topInset;
        this.bottomInset = bottomInset;
    }

    public int getTopInset() {
        return topInset;
    }

    public int getBottomInset() {
        return bottomInset;
    }
}
