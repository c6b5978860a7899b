package com.lanvotro.instrument.internal;

/**
 * Deferred actions that a tracker hands to its debounce queue.
 */
final class Callbacks {
    private Callbacks() {
    }

    /**
     * Runs one of a scroll tracker's deferred actions; action 1 sends the scroll summary.
     */
    static final class ScrollCallback implements Runnable {
        private final ScrollTracker tracker;
        private final int action;

        ScrollCallback(ScrollTracker tracker, int action) {
            this.tracker = tracker;
            this.action = action;
        }

        @Override
        public void run() {
            if (action == 1) {
                ScrollTracker.finishScroll(tracker);
            }
        }
    }
}
