package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * The captured node of an image view; its picture is drawn like a background, referred to by
 * the node's id.
 */
public final class ImageViewNode extends ViewNode {
    public ImageViewNode(View view) {
        super(view);
        hasRenderableBackground = true;
    }
}
