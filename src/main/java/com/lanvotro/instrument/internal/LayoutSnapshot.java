package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * What a capture read from a Compose layout node: its bounds, whether it was ready, and its
 * flags. The node itself is held weakly.
 */
public class LayoutSnapshot extends NodeInfo {
    public WeakReference<LayoutNode> nodeRef = new WeakReference<>(null);
    /** Whether the node was ready (placed) when captured. */
    public boolean parentNode;
    public float left;
    public float top;
    public int width;
    public int height;
    private final List<String> tags = new ArrayList<>();

    /** Captures a node; one that holds scroll state becomes a ScrollTarget. */
    public static LayoutSnapshot capture(LayoutNode node) {
        Object state = ScrollTarget.findScrollState(node);
        LayoutSnapshot snapshot = state != null ? new ScrollTarget(state) : new ComposeViewInfo();
        snapshot.bindNode(node);
        return snapshot;
    }

    public void bindNode(Object value) {
        if (!(value instanceof LayoutNode)) return;
        LayoutNode node = (LayoutNode) value;
        nodeRef = new WeakReference<>(node);
        parentNode = ComposeNodeUtil.isReady(node);
        BoundsRect bounds = node.isAttached()
                ? ComposeNodeUtil.getCoordinates(node.getCoordinates(), false) : null;
        if (bounds != null) {
            left = bounds.left;
            top = bounds.top;
            width = (int) (bounds.right - bounds.left);
            height = (int) (bounds.bottom - bounds.top);
        }
    }

    /** The node's readiness differs from the one captured. */
    public boolean isStateChanged(LayoutNode node) {
        return node != null && parentNode != ComposeNodeUtil.isReady(node);
    }

    @Override
    public String getViewText() {
        return text;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }
}
