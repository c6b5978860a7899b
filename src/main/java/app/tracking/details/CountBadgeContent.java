/*
 * Replays MilestoneTimeline.UpcomingMilestoneNumber with a stored count, forwarding the caller's
 * changed mask with bit 0 added.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountBadgeContent implements Function2 {
    public final int upcomingCount;
    /**
     * Read only by invoke; a stored 0 becomes 1 after the OR, while a stored 3 stays 3.
     */
    public final int changed;

    public CountBadgeContent(int upcomingCount, int changed) {
        this.upcomingCount = upcomingCount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MilestoneTimeline.UpcomingMilestoneNumber(upcomingCount, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
