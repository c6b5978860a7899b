/*
 * Frame callback that drives a transition from frame times given in nanoseconds. It records the
 * start on the first frame and converts the elapsed time into a play time scaled by a captured
 * fraction. It then pushes that play time to the transition.
 */
package ui.animation;

import androidx.compose.animation.core.Transition;

import kotlin.math.MathKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransitionSeekFunction implements Function1 {
    public final Transition val$this_run;
    /**
     * Divisor applied to the elapsed time; 0 means the time is used unscaled.
     */
    public final float val$fraction;

    public TransitionSeekFunction(Transition thisRun, float fraction) {
        this.val$this_run = thisRun;
        this.val$fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        Transition transition = val$this_run;
        // The whole update is skipped while isSeeking() is true.
        if (!transition.isSeeking()) {
            // Long.MIN_VALUE marks a start time that has not been recorded yet
            if (transition.getStartTimeNanos$animation_core() == Long.MIN_VALUE) {
                transition.onTransitionStart$animation_core(longValue);
            }
            // Elapsed time since the recorded start, measured in the same nanosecond units as the
            // frame time.
            long value = longValue - transition.getStartTimeNanos$animation_core();
            float f = val$fraction;
            if (f != 0.0f) {
                // Example: 1,000,000 ns elapsed with a fraction of 0.5 gives round(2,000,000) =
                // 2,000,000 ns of play time. The zero check keeps a fraction of 0 from dividing.
                value = MathKt.roundToLong((double) value / f);
            }
            transition.setPlayTimeNanos(value);
            // The flag passed to onFrame is true only when the fraction is 0.
            transition.onFrame$animation_core(value, f == 0.0f);
        }
        return Unit.INSTANCE;
    }
}
