/*
 * Runnable that checks whether a tracked progress bar's indeterminate spinner is still active and,
 * if so, reports a long-running-spinner event that names the bar and the load timeout.
 */
package com.lanvotro.instrument.internal;

import app.text.BooleanFieldWriter;

import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

    final class InputBlocker$21 implements Runnable {
        private final InputBlocker owner;
        private WeakReference viewRef;

        public InputBlocker$21(InputBlocker owner, WeakReference viewRef) {
            this.owner = owner;
            this.viewRef = viewRef;
        }

        @Override
        public final void run() {
            ProgressBarTracker tracker = (ProgressBarTracker) this.viewRef.get();
            // A tracker that has been collected, or whose view is not a ProgressBar, is ignored.
            if (tracker != null && tracker.viewRef.get() instanceof ProgressBar) {
                ProgressBar bar = (ProgressBar) tracker.viewRef.get();
                if (tracker.isSpinnerActive(bar.getIndeterminateDrawable())) {
                    // When the view's name is blank it falls back to the class's simple name, and
                    // names that the tracker excludes are not reported.
                    String name = StringUtils.getViewName(bar);
                    if (StringUtils.isBlank(name)) {
                        name = bar.getClass().getSimpleName();
                    }

                    if (!ProgressBarTracker.isExcluded(name)) {
                        String message = BooleanFieldWriter.build(new StringBuilder(name).append(": Load exceeded "), ProgressBarNode.LOAD_TIMEOUT, " seconds");
                        EventReporter.capture(EventType2.LONG_RUNNING_SPINNER.code, message, null);
                    }
                }
            }

        }
    }
