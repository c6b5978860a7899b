/*
 * Delayed click recording for a weakly held view. It waits while the view's state-list drawable
 * runs an animated-vector transition, or while a loading view is not fully visible, and meanwhile
 * reschedules itself with the attempt count raised by one. When the wait ends it records a click
 * on the view, or, when includeRadio is set and the parent is a RadioGroup, on every radio button
 * in that group.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.lang.ref.WeakReference;

    final class InputBlocker$2 implements Runnable {
        private final InputBlocker owner;
        private WeakReference viewRef;
        private int attempt;
        private boolean includeRadio;
        private int flags;

        public InputBlocker$2(InputBlocker owner, final WeakReference viewRef, final int attempt, boolean includeRadio, int flags) {
            this.owner = owner;
            this.viewRef = viewRef;
            this.attempt = attempt;
            this.includeRadio = includeRadio;
            this.flags = flags;
        }

        @Override
        public final void run() {
            View v = (View) this.viewRef.get();
            if (v != null) {
                Drawable dr = InputBlocker.getDrawable(v);
                // Only an AnimatedStateListDrawable whose current drawable is a running
                // AnimatedVectorDrawable counts as animating.
                boolean isRunning = false;
                if (dr instanceof AnimatedStateListDrawable) {
                    Drawable current = dr.getCurrent();
                    if (current instanceof AnimatedVectorDrawable) {
                        isRunning = ((AnimatedVectorDrawable) current).isRunning();
                    }
                }
                // Wait for animation to complete or max 4 attempts
                if ((ViewTypes.isLoadingView(v) && !StringUtils.isFullyVisible(v)) ? this.attempt <= 4 : isRunning) {
                    // A loading view that is still partly visible stops waiting once attempt
                    // passes 4 and falls through to recording. With attempt above 4, a
                    // still-running animation ends here without recording anything.
                    if (this.attempt <= 4) {
                        InputBlocker.scheduleAnimationCheck(owner, this.viewRef, this.attempt + 1, this.includeRadio, this.flags);
                    }
                } else if (this.includeRadio && v.getParent() instanceof RadioGroup) {
                    RadioGroup group = (RadioGroup) v.getParent();

                    for (int i = 0; i < group.getChildCount(); ++i) {
                        View child = group.getChildAt(i);
                        if (child instanceof RadioButton) {
                            InputBlocker.recordClick(owner, child);
                        }
                    }
                } else {
                    InputBlocker.recordClick(owner, v);
                }
            }

        }
    }
