/*
 * Restart callback for MilestoneRow. It captures the view model, position, milestone, a progress
 * value, the model and the changed flags. On invoke it passes them back to MilestoneRow in
 * constructor order, followed by the Composer and the updated flags.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone;
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MilestoneProgressLambda implements Function2{
    public final TrackingDetailsViewModel viewModel;
    public final int position;
    public final Milestone milestone;
    /**
     * Stored as a double and forwarded unchanged; no range is checked here.
     */
    public final double progress;
    public final TrackingDetailsModel model;
    public final int changed;

    public MilestoneProgressLambda(TrackingDetailsViewModel viewModel, int position, Milestone milestone, double progress, TrackingDetailsModel model, int changed) {
        this.viewModel = viewModel;
        this.position = position;
        this.milestone = milestone;
        this.progress = progress;
        this.model = model;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int that Compose passes in is only unboxed. The flags come from the captured changed
        // value with the lowest bit set, so a captured 0 is sent as updateChangedFlags(1).
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MilestoneTimelineKt.MilestoneRow(this.viewModel, this.position, this.milestone, this.progress, this.model, composer, updated);
        return Unit.INSTANCE;
    }
}
