/*
 * Runnable that enables a scroll tracker, converts its scroll position to dp and logs it, then
 * queues the tracker on the scroll queue if it has scrolled.
 */
package com.lanvotro.instrument.internal;

    final class InputBlocker$18 implements Runnable {
        private ViewScrollTracker tracker;
        private String key;

        public InputBlocker$18(ViewScrollTracker tracker, String key) {
            this.tracker = tracker;
            this.key = key;
        }

        @Override
        public final void run() {
            this.tracker.enabled = true;
            int x = StringUtils.pxToDp(this.tracker.scrollX);
            int y = StringUtils.pxToDp(this.tracker.scrollY);
            // Scrollable trackers go through the owner's scroll-position logger; all others are
            // logged as a plain offset under the same key.
            if(this.tracker.scrollable) {
                InputBlocker.logScrollPosition(this.key, x, y);
            } else {
                EventLogger.logOffset(this.key, x, y);
            }

            if(this.tracker.scrolled) {
                InputBlocker.getScrollQueue().enqueue(this.tracker);
            }

        }
    }
