package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;

import androidx.compose.ui.node.LayoutNode;

import com.lanvotro.instrument.internal.BoundsRect;

/**
 * Compares current layout vs snapshot.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class LayoutChangeTracker {
    /**
     * These flags default to false. The snapshot constructor leaves them that way when the node is
     * gone or detached, so hasChanges is then false.
     */
    private boolean sizeChanged, positionChanged, stateChanged, parentChanged, forced, needsRedraw;

    public LayoutChangeTracker() {
    }

    public void setForced(boolean force) {
        forced = force;
    }

    public boolean isSizeChanged() {
        return sizeChanged;
    }

    public boolean isParentChanged() {
        return parentChanged;
    }

    public boolean needsUpdate() {
        // Only a parent change or a forced update requires an update. Size, position and state
        // changes alone do not.
        return parentChanged || forced;
    }

    public LayoutChangeTracker(LayoutSnapshot snapshot) {
        LayoutNode node = snapshot.nodeRef.get();
        BoundsRect bounds = node != null && node.isAttached()
                ? ComposeNodeUtil.getCoordinates(node.getCoordinates(), false) : null;
        if (node == null || bounds == null) return;

        float cl = bounds.left, ct = bounds.top;
        float cr = bounds.right, cb = bounds.bottom;

        // Sizes are compared after truncating to int. A width going from 10.0 to 10.9 stays at 10,
        // so it does not count as a size change.
        sizeChanged = snapshot.width != (int)(cr - cl) || snapshot.height != (int)(cb - ct);
        // Position is compared as exact floats, so any sub-pixel move counts as a change.
        positionChanged = snapshot.left != cl || snapshot.top != ct;
        stateChanged = snapshot.isStateChanged(node);
        parentChanged = node.isAttached() && snapshot.parentNode != ComposeNodeUtil.isReady(node);
        needsRedraw = (snapshot instanceof ScrollLayoutSnapshot) && ((ScrollLayoutSnapshot) snapshot).isScrolling;
    }

    public boolean hasChanges() {
        return sizeChanged || positionChanged || stateChanged || parentChanged || needsRedraw;
    }
}
