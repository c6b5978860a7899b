/*
 * Replays MilestoneTimeline.CompletedMilestoneNumber with a stored count, passing the caller's
 * changed mask with bit 0 set.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntContent implements Function2 {
    public final int completedCount;
    /**
     * Read only in invoke; a stored 6 becomes 7 after the OR, while 7 stays 7.
     */
    public final int changed;

    public IntContent(int completedCount, int changed) {
        this.completedCount = completedCount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MilestoneTimeline.CompletedMilestoneNumber(completedCount, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
