package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

/**
 * Decides impressions for Compose nodes: it claims any attached layout node and measures the share
 * of its window bounds that lies inside the screen.
 */
public final class LayoutNodeVisibilityChecker implements ImpressionFilter {
    private final ScreenConfig screen;

    public LayoutNodeVisibilityChecker(ScreenConfig screen) {
        this.screen = screen;
    }

    @Override
    public boolean isVisible(Object entity) {
        return entity instanceof LayoutNode && ((LayoutNode) entity).isAttached();
    }

    @Override
    public boolean isVisibleAt(Object entity, double threshold) {
        BoundsRect bounds = ComposeNodeUtil.getCoordinates(((LayoutNode) entity).getCoordinates(), false);
        return bounds != null && ViewVisibilityChecker.visibleRatio(bounds.left, bounds.top, bounds.right, bounds.bottom, screen) >= threshold;
    }
}
