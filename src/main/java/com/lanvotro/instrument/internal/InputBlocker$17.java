/*
 * Periodic check for a tracked view that acts on the rule's secondary trigger. Visibility
 * re-records visibility, offset records a new Y position only when it differs from the last one
 * seen, and style rescans the view. Nothing runs once the view is gone or while the SDK is paused.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

    final class InputBlocker$17 implements DataStoreManager.Callback2 {
        private final InputBlocker owner;
        private ViewTracker tracker;
        private DataStoreManager.ViewRule request;
        /**
         * Starts at 0, so a view first seen at Y 0 is not reported until it moves; the Y is cast
         * to int when it is recorded.
         */
        private float lastOffset;

        public InputBlocker$17(InputBlocker owner, ViewTracker tracker, DataStoreManager.ViewRule request) {
            this.owner = owner;
            this.tracker = tracker;
            this.request = request;
        }

        @Override
        public final void run() {
            if(this.tracker != null && this.tracker.viewRef.get() != null && !SdkState.isPaused()) {
                if(this.request.secondaryTrigger == DataStoreManager.TriggerType.VISIBILITY) {
                    InputBlocker.recordVisibility(owner, this.tracker);
                } else if(this.request.secondaryTrigger == DataStoreManager.TriggerType.OFFSET) {
                    View v = (View) this.tracker.viewRef.get();
                    if(this.lastOffset != v.getY()) {
                        this.lastOffset = v.getY();
                        InputBlocker.recordOffset(owner, this.request, (int) this.lastOffset, v.getHeight(), v.hashCode());
                    }
                } else if(this.request.secondaryTrigger == DataStoreManager.TriggerType.STYLE) {
                    InputBlocker.rescanView(owner, (View) this.tracker.viewRef.get());
                }

            }
        }
    }
