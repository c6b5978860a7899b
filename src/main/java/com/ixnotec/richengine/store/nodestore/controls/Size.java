package com.ixnotec.richengine.store.nodestore.controls;

/**
 * Width and height of a control; 0 means not given.
 */
public class Size {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean hasWidthAndHeight() {
        return width > 0 && height > 0;
    }
}
