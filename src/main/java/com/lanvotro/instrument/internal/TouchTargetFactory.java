/*
 * Turns a touch into a TextSource. The hit test starts from the last clickable target if the touch
 * still falls inside it and it is fully visible; otherwise it starts from the root. Excluded views
 * yield null. Each new non-Compose target updates the remembered view. Nested targets are then
 * special-cased: list scrolls go to the view cache, self-tracked views yield null, and Compose
 * views get a Compose-specific target.
 */
package com.lanvotro.instrument.internal;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.ref.WeakReference;

public final class TouchTargetFactory {
    private ViewHitTester hitTester;
    private ComposeHitTester tapDetector;
    private InputBlocker viewCache;
    private ConfigStore sdk;
    /**
     * Weakly held so a remembered view can still be collected. It holds null after a non-clickable
     * target.
     */
    private WeakReference<View> lastTarget;

    public TouchTargetFactory(ViewHitTester hitTester, ComposeHitTester tapDetector, InputBlocker viewCache, ConfigStore sdk) {
        this.hitTester = hitTester;
        this.tapDetector = tapDetector;
        this.viewCache = viewCache;
        this.sdk = sdk;
        this.lastTarget = new WeakReference<>(null);
    }

    public final TextSource resolveTarget(View rootView, MotionEvent motionEvent, SwipeGesture touchPoint, boolean isScroll) {
        TextSource resultSource = null;
        // Filled by containsPoint with a screen location, then handed to the hit tester for reuse.
        int[] coordinates = new int[]{0, 0};

        View searchRoot;
        if (this.lastTarget == null
            || this.lastTarget.get() == null
            || !ViewHitTester.containsPoint(this.lastTarget.get(), touchPoint, coordinates)
            || !StringUtils.isFullyVisible(this.lastTarget.get())) {
            searchRoot = rootView;
        } else {
            searchRoot = this.lastTarget.get();
        }

        TouchCallback callback = hitTester.findTouchTarget(searchRoot, motionEvent, touchPoint, coordinates, isScroll);
        resultSource = callback;

        View resolvedView = callback.getTargetView();
        if (resolvedView != null) {
            // The tracker is found by the view's hashCode. An excluded view drops the whole touch.
            ViewTracker inputBlocker = (ViewTracker) InputBlocker.getTrackerMap().get(resolvedView.hashCode());
            if (inputBlocker != null && inputBlocker.excluded) {
                return null;
            }
        }

        if (resolvedView != null && !(resolvedView instanceof AndroidComposeView)) {
            // An AndroidComposeView target leaves the remembered view as it was.
            this.lastTarget = new WeakReference<>(callback.isClickable() ? resolvedView : null);
        }

        if (callback.isNestedInView()) {
            // The scroll amount goes to the view cache instead of producing an event.
            if (resolvedView instanceof AbsListView && touchPoint.isScroll()) {
                AbsListView listView = (AbsListView) resolvedView;
                viewCache.onScrolled(listView, touchPoint.getScrollAmount());
                return null;
            } else if (ViewTypes.isSelfTrackedView(resolvedView)) {
                return null;
            } else if (ViewTypes.isComposeView(resolvedView)) {
                // The node-level Compose target is preferred; the view-level one is used when none
                // is found.
                ComposeTouchTarget composeTarget = tapDetector.createTouchTarget(motionEvent, touchPoint, isScroll);
                if (composeTarget != null) {
                    resultSource = composeTarget;
                } else {
                    resultSource = tapDetector.createTargetForView(resolvedView, motionEvent, touchPoint, isScroll);
                }
            }
        }
        return resultSource;
    }
}
