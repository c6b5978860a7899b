/*
 * Helpers that walk Jetpack Compose layout nodes and their modifier chains. Many framework and
 * reflective calls are wrapped in catch-all handlers that return an empty list, -1, null or false.
 * getChildren gives a node's z-sorted children only when a support check and isReady pass. The two
 * index helpers search that list by identity, one of them after keeping only ready children. Other
 * helpers read bounds in root or window space and replace a state-holding field with an observing
 * wrapper.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;

import android.annotation.SuppressLint;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.LayoutNode;


import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("UnsafeOptInUsageError")
public final class ComposeNodeUtil {

    /** Index among all children. */
    public static int indexInParent(LayoutNode node, LayoutNode parent) {
        // Either argument being null gives -1. So does a node that is not among the parent's
        // children, or a parent whose children cannot be read.
        if (node == null || parent == null) {
            return -1;
        }
        return indexOfNode(node, getChildren(parent));
    }

    /** Index among placed + ready children only. */
    public static int indexAmongVisible(LayoutNode node, LayoutNode parent) {
        if (node == null || parent == null) {
            return -1;
        }
        ArrayList<LayoutNode> visible = new ArrayList<>();
        List<LayoutNode> all = getChildren(parent);
        if (!all.isEmpty()) {
            for (LayoutNode child : all) {
                // Filtering with isReady skips children that are not laid out. With children A
                // (unplaced), B and C, indexInParent gives C index 2 but this method gives 1.
                if (isReady(child)) {
                    visible.add(child);
                }
            }
        }
        return indexOfNode(node, visible);
    }

    /** Identity-based indexOf. */
    private static int indexOfNode(LayoutNode node, List<LayoutNode> list) {
        for (int i = 0; i < list.size(); i++) {
            // Compares by reference, so an equal but distinct node does not match.
            if (list.get(i) == node) {
                return i;
            }
        }
        return -1;
    }

    // ──────────────────────  shared utilities  ──────────────────────

    /**
     * Child LayoutNodes via ZSorted list.
     */
    public static List<LayoutNode> getChildren(LayoutNode node) {
        List<LayoutNode> result = Collections.emptyList();
        try {
            // An unsupported runtime, an unready parent or any thrown error all give the empty
            // list, so callers can iterate without extra checks.
            if (TaskExecutor.isSupported() && isReady(node)) {
                result = node.getZSortedChildren().asMutableList();
            }
        } catch (Throwable th) {
            /* swallow */
        }
        return result;
    }

    /** Bounds of the coordinates, or null when detached or on failure. */
    public static BoundsRect getCoordinates(LayoutCoordinates coords, boolean rootCoords) {
        // coords must be non-null. Detached coordinates return null before any bounds are
        // computed.
        if (!coords.isAttached()) {
            return null;
        }
        try {
            // rootCoords selects bounds relative to the compose root. Otherwise window bounds are
            // used, with clipping turned on by the true argument.
            if (rootCoords) {
                return BoundsRect.of(LayoutCoordinatesKt.boundsInRoot(coords));
            } else {
                return BoundsRect.of(LayoutCoordinatesKt.boundsInWindow(coords, true));
            }
        } catch (Throwable th) {
            return null;
        }
    }

    public static Object findModifierNode(LayoutNode layoutNode, String node) {
        try {
            if (layoutNode == null) {
                return null;
            }
            // The modifier chain is reached by reflection: getNodes, then getHead, then getChild
            // repeatedly until it returns null.
            Object r = ReflectionUtils.invokeMatchingMethod(layoutNode, "getNodes", new Object[0]);
            if (r == null) {
                return null;
            }
            r = ReflectionUtils.invokeMatchingMethod(r, "getHead", new Object[0]);
            while (r != null) {
                // Matches on a substring of the runtime class name and returns the first hit
                // counting from the head. Returns null if nothing matches or reflection fails.
                if (r.getClass().getName().contains(node)) {
                    return r;
                }
                r = ReflectionUtils.invokeMatchingMethod(r, "getChild", new Object[0]);
            }
        } catch (Throwable t) {
        }
        return null;
    }

    public static void wrapField(final Object obj, final Field f, final Listener<Object> listener) {
        try {
            f.setAccessible(true);
            Object current = f.get(obj);
            StateWrapper wrapper = null;
            // MutableState values are wrapped only if they are not already a
            // SuspendRepositoryWrapper, and IntState values get an IntStateWrapper. Any other
            // value leaves the field untouched.
            if (current instanceof MutableState && !(current instanceof SuspendRepositoryWrapper)) {
                wrapper = new SuspendRepositoryWrapper<Object>((MutableState) current);
            } else if (ViewTypes.isIntState(current)) {
                wrapper = new IntStateWrapper((IntState) current);
            }
            if (wrapper != null) {
                // The wrapper is written into the field before observe is called. If either step
                // throws, the error is swallowed and no listener is attached.
                f.set(obj, wrapper);
            }
            if (wrapper != null) {
                wrapper.observe(listener);
            }
        } catch (Throwable th) {
            /* swallow */
        }
    }

    public static boolean isReady(LayoutNode node) {
        if (node == null) {
            return false;
        }
        // An unplaced node is not ready unless its measure policy class name contains
        // ErrorMeasurePolicy; in that case the checks continue.
        if (!node.isPlaced() && !node.getMeasurePolicy().getClass().getName().contains("ErrorMeasurePolicy")) {
            // node does not have a layout yet, no need to walk it
            return false;
        }
        String layoutState;
        // The layout state is read by reflection and compared by its string form.
        Object state = ReflectionUtils.invokeMatchingMethod(node, "getLayoutState", new Object[0]);
        layoutState = state != null ? state.toString() : null;
        if (layoutState == null) {
            // no layout state available, fall back to the attached flag
            return node.isAttached();
        }

        // Only the Ready and Idle states count as ready; every other state returns false.
        return (layoutState.equals("Ready") || layoutState.equals("Idle"));
    }
}
