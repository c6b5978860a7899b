package com.zalviria.sdk;

/**
 * Pixels that the system bars take at each edge of the screen.
 */
public final class SystemInsets {
    private final int topInset;
    private final int bottomInset;
    private final int left;
    private final int right;

    public SystemInsets(int topInset, int bottomInset) {
        this(topInset, bottomInset, 0, 0);
    }

    public SystemInsets(int topInset, int bottomInset, int left, int right) {
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.left = left;
        this.right = right;
    }

    public int getTopInset() {
        return topInset;
    }

    public int getBottomInset() {
        return bottomInset;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }
}
