/*
 * Finds the view a touch hit by depth-first search from a root, visiting children topmost-first.
 * Each visible view the touch falls in becomes the fallback, and the search stops as soon as the
 * callback has a target. TapFilter lists decide which views are not descended into (blocked),
 * which count as targets (clickable) and which are never targets (passive). React Native
 * pointer-events settings and a Compose cache adjust descent and targeting. Hits on list items are
 * reported to the scroll tracker.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;

import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;
import com.facebook.react.views.view.ReactViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewHitTester {
    private ConfigStore sdk;
    private InputBlocker scrollTracker;
    private TapFilter filters;
    private ComposeHitTester tapDetector;

    public ViewHitTester(ConfigStore sdk, InputBlocker scrollTracker, TapFilter filters, ComposeHitTester tapDetector) {
        this.sdk = sdk;
        this.scrollTracker = scrollTracker;
        this.filters = filters;
        this.tapDetector = tapDetector;
    }

    /**
     * When no target is found, the deepest hit view left as fallback is used. If there is no
     * fallback, the target stays null.
     */
    public final TouchCallback findTouchTarget(View rootView, MotionEvent motionEvent, SwipeGesture touchPoint, int[] buffer, boolean isScroll) {
        TouchCallback callback = new TouchCallback(touchPoint, isScroll);
        if (rootView != null) {
            collectTargets(rootView, motionEvent, callback, buffer);
        }
        if (callback.getTargetView() == null) {
            callback.setTarget(callback.getFallbackView());
        }
        return callback;
    }

    // Children from last to first, elevated ones moved to the front ordered by descending Z
    private static ArrayList<View> getChildrenByDepth(ViewGroup container) {
        // Example: children A(z0), B(z2), C(z0), D(z5) in index order come out as D, B, C, A.
        // Elevated views with equal Z keep the later index first, because >= skips past them.
        int childCount = container.getChildCount();
        ArrayList<View> sortedChildren = new ArrayList<>(childCount);
        for (int i = childCount - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child.getZ() > 0.0f) {
                int insertIndex = 0;
                while (insertIndex < sortedChildren.size() && sortedChildren.get(insertIndex).getZ() >= child.getZ()) {
                    insertIndex++;
                }
                sortedChildren.add(insertIndex, child);
                continue;
            }
            sortedChildren.add(child);
        }
        return sortedChildren;
    }

    private void collectTargets(View view, MotionEvent motionEvent, TouchCallback callback, int[] buffer) {
        SwipeGesture touchPoint = callback.getTouchPoint();
        if (view != null) {
            boolean canDescendToChild = false;
            boolean hasVisibleDescendant = false;
            boolean isTopLevel = false;

            // A view the touch misses, or that is not VISIBLE, or has alpha of 0.15 or less, does
            // nothing and is never targeted.
            boolean isVisibleAndInteractive = containsPoint(view, touchPoint, buffer) && view.getVisibility() == View.VISIBLE && view.getAlpha() > 0.15d;
            if (isVisibleAndInteractive) {
                boolean isFiltered = isPointingToFilteredView(view, this.filters.blockedIds, this.filters.blockedClasses);
                // Equal to !isFiltered. A blocked view is not descended into but can still become
                // the target.
                hasVisibleDescendant = true ^ isFiltered;
                View previousFallback = callback.getFallbackView();
                // Set before descending so the deepest hit view ends up as the fallback. It is
                // restored for NONE so that view is ignored entirely.
                callback.setFallbackView(view);

                if (Flags.reactNative && ViewTypes.reactNativePresent) {
                    try {
                        if (view instanceof ReactPointerEventsView) {
                            PointerEvents pointerEvents = ((ReactPointerEventsView) view).getPointerEvents();
                            // BOX_ONLY takes touches itself but not through its children, so there
                            // is no descent. BOX_ONLY and AUTO count as top level.
                            hasVisibleDescendant = !isFiltered && pointerEvents != PointerEvents.BOX_ONLY;
                            isTopLevel = pointerEvents == PointerEvents.BOX_ONLY || pointerEvents == PointerEvents.AUTO;
                            try {
                                if (pointerEvents == PointerEvents.NONE) {
                                    callback.setFallbackView(previousFallback);
                                    return;
                                }
                                // Unnamed React Native views other than ReactViewGroup are skipped
                                if (view.getClass() != ReactViewGroup.class
                                        && ViewTypes.isReactClassName(view.getClass().getSimpleName())
                                        && StringUtils.isBlank(StringUtils.getViewName(view))) {
                                    // Returns without restoring the fallback, so such a view may
                                    // remain the fallback.
                                    return;
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    } catch (Throwable th) {
                        // Reached only if reading pointer events fails. Descent then follows the
                        // blocked filter alone, and isTopLevel stays false.
                        hasVisibleDescendant = !isFiltered;
                    }
                }

                if (view instanceof ViewGroup) {
                    // A scroll on a list targets the list itself before its children are searched.
                    if (touchPoint.isScroll() && (view instanceof AbsListView)) {
                        callback.setTarget(view);
                    }
                    if (callback.getTargetView() != null) {
                        return;
                    }
                    if (hasVisibleDescendant) {
                        Iterator<View> children = getChildrenByDepth((ViewGroup) view).iterator();
                        while (children.hasNext()) {
                            collectTargets(children.next(), motionEvent, callback, buffer);
                            if (callback.getTargetView() != null) {
                                return;
                            }
                        }
                    }
                    // Checked only after no child was targeted.
                    if (shouldTrackTap(view, motionEvent)) {
                        callback.setTarget(view);
                        return;
                    }
                    // A Compose view with the feature enabled and settings present stops here
                    // without being targeted.
                    if (ViewTypes.isComposeView(view) && this.sdk.isEnabled2() && this.sdk.getSettings() != null) {
                        return;
                    }
                    // A clickable group, or one with a visible background, is attached below.
                    canDescendToChild = view.isClickable() || hasBackground(view);
                }
            }

            ViewParent parentView = view.getParent();
            boolean isInList = parentView instanceof AbsListView;
            // This runs for list items whether or not they are groups.
            if (isVisibleAndInteractive && isInList && this.scrollTracker != null) {
                this.scrollTracker.onItemAttached(view, (AbsListView) parentView);
            }
            boolean isEffectivelyTopLevel = isTopLevel || isInList || ViewTypes.isSelfTrackedView(view);
            boolean attachTarget = false;
            if (canDescendToChild) {
                attachTarget = true;
            } else if (isVisibleAndInteractive) {
                attachTarget = view.isClickable() || isEffectivelyTopLevel || isPointingToFilteredView(view, this.filters.clickableIds, this.filters.clickableClasses);
            }
            // The passive filter overrides every other reason to target the view.
            if (attachTarget && !isPointingToFilteredView(view, this.filters.passiveIds, this.filters.passiveClasses)) {
                callback.setTarget(view);
            }
        }
    }

    /**
     * A ColorDrawable of color 0 does not count as a background; any other drawable does.
     */
    private static boolean hasBackground(View view) {
        boolean hasBg = view.getBackground() != null;
        if (hasBg && view.getBackground() instanceof ColorDrawable) {
            return ((ColorDrawable) view.getBackground()).getColor() != 0;
        }
        return hasBg;
    }

    /**
     * All four checks must pass before the tap detector's cache is consulted.
     */
    private boolean shouldTrackTap(View view, MotionEvent event) {
        if (!ViewTypes.isComposeView(view)) {
            return false;
        }
        if (!this.sdk.isEnabled2()) {
            return false;
        }
        CacheManager cache = this.sdk.getSettings();
        if (cache == null) {
            return false;
        }
        if (!cache.containsView(view)) {
            return false;
        }
        return this.tapDetector.cacheHit(view, event);
    }

    /**
     * Overwrites the buffer with the view's screen location. Bounds are strict: for a view at
     * (10,20) of size 100x50, x must be in (10,110) and y in (20,70).
     */
    public static boolean containsPoint(View view, SwipeGesture gesture, int[] reusableBuffer) {
        view.getLocationOnScreen(reusableBuffer);
        return reusableBuffer[0] < gesture.x
            && reusableBuffer[1] < gesture.y
            && gesture.x < view.getWidth() + reusableBuffer[0]
            && gesture.y < view.getHeight() + reusableBuffer[1];
    }

    /**
     * An empty list matches nothing. Ids are compared with the view name, and classes with the
     * simple class name.
     */
    private static boolean isPointingToFilteredView(View view, List<String> idsBlocklist, List<String> classesBlocklist) {
        return (!idsBlocklist.isEmpty() && idsBlocklist.contains(StringUtils.getViewName(view)))
            || (!classesBlocklist.isEmpty() && classesBlocklist.contains(view.getClass().getSimpleName()));
    }
}
