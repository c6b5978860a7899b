/*
 * Holds the arguments for one MilestoneTimeline.MilestoneConnector call and replays them when
 * invoked with a Composer, adding bit 0 to the stored changed mask. Constructor order and call
 * order are the same: position, milestone, progress, milestone count, modifier.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MilestoneContent implements Function2 {
    public final int position;
    public final Milestone milestone;
    public final double progress;
    /**
     * position and milestoneCount are both ints, so exchanging them compiles; they must stay in
     * the order MilestoneConnector expects.
     */
    public final int milestoneCount;
    public final Modifier modifier;
    /**
     * Read only by invoke; a stored 0 becomes 1.
     */
    public final int changed;

    public MilestoneContent(int position, Milestone milestone, double progress, int milestoneCount, Modifier modifier,
            int changed) {
        this.position = position;
        this.milestone = milestone;
        this.progress = progress;
        this.milestoneCount = milestoneCount;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MilestoneTimeline.MilestoneConnector(position, milestone, progress, milestoneCount, modifier, composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
