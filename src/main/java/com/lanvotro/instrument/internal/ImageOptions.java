package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;
import java.lang.ref.WeakReference;

/**
 * A captured Compose node that carries a referent: the layout node it was captured from.
 */
public class ImageOptions extends LayoutSnapshot {
    public WeakReference<Object> targetRef = new WeakReference<>(null);

    @Override
    public void bindNode(Object value) {
        super.bindNode(value);
        if (value instanceof LayoutNode) targetRef = new WeakReference<>(value);
    }
}
