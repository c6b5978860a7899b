/*
 * Replays MilestoneTimeline.TrackingMilestones for a stored view model and tracking details model,
 * using the Composer passed to invoke.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackingDetailsContent2 implements Function2 {
    public final TrackingDetailsViewModel viewModel;
    public final TrackingDetailsModel model;
    /**
     * Changed mask read only by invoke, which ORs in 1 before updateChangedFlags; a stored 2
     * becomes 3.
     */
    public final int changed;

    public TrackingDetailsContent2(TrackingDetailsViewModel viewModel, TrackingDetailsModel model, int changed) {
        this.viewModel = viewModel;
        this.model = model;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument is unboxed and discarded, so a null there throws
        // NullPointerException.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MilestoneTimeline.TrackingMilestones(viewModel, model, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
