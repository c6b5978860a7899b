/*
 * Restart callback for MilestoneLabel. It keeps a milestone's position, the total count, the
 * milestone itself and the changed flags, and replays MilestoneLabel with them.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MilestoneLambda implements Function2{
    public final int position;
    public final int total;
    public final Milestone milestone;
    public final int changed;

    public MilestoneLambda(int position, int total, Milestone milestone, int changed) {
        this.position = position;
        this.total = total;
        this.milestone = milestone;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 forces the lowest bit, and updateChangedFlags then adjusts the flags before
        // they are passed as the last argument.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MilestoneTimelineKt.MilestoneLabel(this.position, this.total, this.milestone, composer, updated);
        return Unit.INSTANCE;
    }
}
