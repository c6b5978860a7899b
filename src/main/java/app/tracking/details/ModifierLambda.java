/*
 * Restart callback for MilestoneTimeline that keeps the modifier, view model, model and changed
 * flags of the first call. Invoking it with a Composer calls MilestoneTimeline again with those
 * values.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2{
    public final Modifier modifier;
    public final TrackingDetailsViewModel viewModel;
    public final TrackingDetailsModel model;
    public final int changed;

    public ModifierLambda(Modifier modifier, TrackingDetailsViewModel viewModel, TrackingDetailsModel model, int changed) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.model = model;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int argument is only unboxed, so a null or non-Integer value throws before anything
        // is drawn. The flags sent are the captured value with bit 1 ORed in.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MilestoneTimelineKt.MilestoneTimeline(this.modifier, this.viewModel, this.model, composer, updated);
        return Unit.INSTANCE;
    }
}
