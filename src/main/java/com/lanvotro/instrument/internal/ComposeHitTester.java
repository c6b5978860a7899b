package com.lanvotro.instrument.internal;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Finds the Compose node under a touch: the deepest placed node whose window bounds hold the
 * point. cacheHit remembers the node that a touch on a Compose view hit, and createTouchTarget
 * describes it.
 */
public final class ComposeHitTester {
    private final ConfigStore store;
    private WeakReference<View> lastView = new WeakReference<>(null);
    private WeakReference<LayoutNode> lastNode = new WeakReference<>(null);

    public ComposeHitTester(ConfigStore store) {
        this.store = store;
    }

    public boolean cacheHit(View view, MotionEvent event) {
        LayoutNode hit = null;
        if (view instanceof AndroidComposeView) {
            hit = find(((AndroidComposeView) view).getRoot(), event.getRawX(), event.getRawY());
        }
        lastView = new WeakReference<>(view);
        lastNode = new WeakReference<>(hit);
        return hit != null;
    }

    public ComposeTouchTarget createTouchTarget(MotionEvent event, SwipeGesture touchPoint, boolean isScroll) {
        LayoutNode node = lastNode.get();
        View view = lastView.get();
        if (node == null || view == null || !node.isAttached() || !store.isEnabled2()) {
            return null;
        }
        return new ComposeTouchTarget(view, node, touchPoint, isScroll);
    }

    /** A touch on a Compose view where no node was found: the view itself is the target. */
    public TextSource createTargetForView(View view, MotionEvent event, SwipeGesture touchPoint, boolean isScroll) {
        TouchCallback target = new TouchCallback(touchPoint, isScroll);
        target.setView(view);
        return target;
    }

    private static LayoutNode find(LayoutNode node, float x, float y) {
        if (node == null || !node.isPlaced()) {
            return null;
        }
        BoundsRect bounds = ComposeNodeUtil.getCoordinates(node.getCoordinates(), false);
        if (bounds == null || x < bounds.left || x >= bounds.right || y < bounds.top || y >= bounds.bottom) {
            return null;
        }
        List<LayoutNode> children = ComposeNodeUtil.getChildren(node);
        for (int i = children.size() - 1; i >= 0; i--) {
            LayoutNode hit = find(children.get(i), x, y);
            if (hit != null) {
                return hit;
            }
        }
        return node;
    }
}
