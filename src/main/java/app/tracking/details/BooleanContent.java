/*
 * Replays MilestoneTimeline.SensorIcon with the stored isAnimating flag, using the Composer passed
 * to invoke.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContent implements Function2 {
    public final boolean isAnimating;

    /**
     * The changed argument is dropped, so invoke passes updateChangedFlags a mask of 1 whatever
     * the caller supplied.
     */
    public BooleanContent(boolean isAnimating, int changed) {
        this.isAnimating = isAnimating;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        MilestoneTimeline.SensorIcon(isAnimating, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
