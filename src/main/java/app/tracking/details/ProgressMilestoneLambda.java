/*
 * Restart callback for MilestoneProgress. It stores the progress value, milestone, position and
 * changed flags, and each invoke forwards them in that order with the Composer. The flags have
 * their lowest bit forced on and are passed through updateChangedFlags.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressMilestoneLambda implements Function2{
    /**
     * Forwarded exactly as given; no bound is applied here.
     */
    public final double progress;
    public final Milestone milestone;
    public final int position;
    public final int changed;

    public ProgressMilestoneLambda(double progress, Milestone milestone, int position, int changed) {
        this.progress = progress;
        this.milestone = milestone;
        this.position = position;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MilestoneTimelineKt.MilestoneProgress(this.progress, this.milestone, this.position, composer, updated);
        return Unit.INSTANCE;
    }
}
