/*
 * Callback that checks a weakly held view. If the owner still tracks that view and its top or left
 * edge has moved since the last run, it stores the new position, samples gestures and logs the
 * position as a negative dp offset.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import java.lang.ref.WeakReference;

    final class InputBlocker$13 implements DataStoreManager.Callback2 {
        private final InputBlocker owner;
        private final WeakReference viewRef;
        /**
         * Shared two-slot array that holds the last seen top in slot 0 and the last seen left in
         * slot 1.
         */
        private final int[] lastPosition;

        public InputBlocker$13(InputBlocker owner, final WeakReference viewRef, final int[] lastPosition) {
            this.owner = owner;
            this.viewRef = viewRef;
            this.lastPosition = lastPosition;
        }

        @Override
        public final void run() {
            View v = (View) this.viewRef.get();
            if (v != null && InputBlocker.isTracked(owner, v.hashCode())) {
                if( v.getTop() != this.lastPosition[0] || v.getLeft() != this.lastPosition[1] ) {
                    this.lastPosition[0] = v.getTop();
                    this.lastPosition[1] = v.getLeft();
                    GestureSampling.sample();
                    String viewKey = EventLogger.viewKey(v);
                    // Both values are negated, and left goes first: x is minus the left edge in dp
                    // and y is minus the top edge in dp.
                    EventLogger.logOffset(viewKey, -StringUtils.pxToDp(this.lastPosition[1]), -StringUtils.pxToDp(this.lastPosition[0]));
                }
            }
        }
    }
