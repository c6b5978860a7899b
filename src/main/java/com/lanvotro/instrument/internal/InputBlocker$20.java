/*
 * Animation callback for a progress-bar drawable that reads its weakly held tracker on start and
 * on end. On start it marks the tracker started and asks the owner to watch the animation. On end
 * it reports the tracker's duration as a string under the spinner's id, when that id is non-zero.
 * Both paths then rescan the view.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

    final class InputBlocker$20 extends Animatable2.AnimationCallback {
        private final InputBlocker owner;
        private WeakReference viewRef;

        public InputBlocker$20(InputBlocker owner, WeakReference viewRef) {
            this.owner = owner;
            this.viewRef = viewRef;
        }

        /**
         * Does nothing once the tracker or its view has been collected.
         */
        private void reportAnimation(boolean isStart) {
            ProgressBarTracker tracker = (ProgressBarTracker) this.viewRef.get();
            if (tracker != null && tracker.viewRef.get() != null) {
                View view = (View) tracker.viewRef.get();
                if (isStart) {
                    tracker.markStarted();
                    // The same weak reference is passed on, so the watcher can reach the tracker
                    // only while it stays reachable.
                    InputBlocker.watchAnimation(owner, this.viewRef);
                } else {
                    long duration = tracker.getDuration();
                    int spinnerId = ProgressBarNode.getSpinnerId(view);
                    if (spinnerId != 0) {
                        EventReporter.capture(spinnerId, Long.toString(duration), null);
                    }
                }

                InputBlocker.rescanView(owner, view);
            }
        }

        @Override
        public final void onAnimationEnd(Drawable drawable) {
            super.onAnimationEnd(drawable);
            this.reportAnimation(false);
        }

        @Override
        public final void onAnimationStart(Drawable drawable) {
            super.onAnimationStart(drawable);
            this.reportAnimation(true);
        }
    }
