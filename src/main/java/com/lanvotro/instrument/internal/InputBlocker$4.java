/*
 * Runnable that defers the owner's image recording for one image view, using the tracker captured
 * when the runnable was built rather than a fresh lookup.
 */
package com.lanvotro.instrument.internal;

import android.widget.ImageView;

    final class InputBlocker$4 implements Runnable {
        private final InputBlocker owner;
        private ImageView view;
        private ViewTracker tracker;

        public InputBlocker$4(InputBlocker owner, final ImageView view, ViewTracker tracker) {
            this.owner = owner;
            this.view = view;
            this.tracker = tracker;
        }

        @Override
        public final void run() {
            InputBlocker.recordImage(owner, this.view, this.tracker);
        }
    }
