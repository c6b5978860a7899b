/*
 * Turns a scroll delta into an animated move of an Animatable3 when direction is positive;
 * otherwise the delta is ignored. It adds the delta to the current value, clamps the sum to
 * between 0 and maxState minus viewportState, and launches AnimateToTargetEffect toward that
 * target.
 */
package app.home;

import coroutines.CoroutineLauncher;
import androidx.compose.runtime.IntState;
import app.animation.Animatable3;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ScrollDeltaHandler implements Function1 {
    public final int direction;
    public final Animatable3 scrollState;
    public final CoroutineScope scope;
    public final IntState maxState;
    public final IntState viewportState;

    public ScrollDeltaHandler(int i, Animatable3 animatable3, CoroutineScope coroutineScope, IntState state, IntState state2) {
        this.direction = i;
        this.scrollState = animatable3;
        this.scope = coroutineScope;
        this.maxState = state;
        this.viewportState = state2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        float floatValue = ((Float) p0).floatValue();
        if (this.direction > 0) {
            float scrollMax = this.maxState.getIntValue() - this.viewportState.getIntValue();
            // A viewport larger than the maximum would give a negative upper bound, and coerceIn
            // rejects a maximum below its minimum. Raising the bound to 0 avoids that: for
            // example, max 300 and viewport 500 give -200, which becomes 0, so the target is 0.
            if (scrollMax < 0.0f) {
                scrollMax = 0.0f;
            }
            Animatable3 animatable3 = this.scrollState;
            float baseValue = ((Number) animatable3.getValue()).floatValue();
            // Example: current value 120, delta 50 and bound 150 give 170, which is clamped to
            // 150. Each call launches its own animation coroutine.
            CoroutineLauncher.launch(this.scope, null, null, new AnimateToTargetEffect(animatable3, RangesKt.coerceIn(baseValue + floatValue, 0.0f, scrollMax), null), 3);
        }
        return Unit.INSTANCE;
    }
}
