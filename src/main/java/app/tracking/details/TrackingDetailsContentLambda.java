/*
 * Restart callback for MilestoneContent. It captures the context, model, view model and changed
 * flags, and on invoke calls MilestoneContent with the flags first, then the context, Composer,
 * model and view model. It has the same fields as ContextLambda but calls MilestoneContent instead
 * of ShipmentContent.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackingDetailsContentLambda implements Function2{
    public final TrackingDetailsViewModel viewModel;
    public final Context context;
    public final TrackingDetailsModel model;
    public final int changed;

    public TrackingDetailsContentLambda(int changed, Context context, TrackingDetailsModel model, TrackingDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        this.context = context;
        this.model = model;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The following int argument is only unboxed, so a null there throws NullPointerException
        // before MilestoneContent is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        MilestoneTimelineKt.MilestoneContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.context, composer, this.model, this.viewModel);
        return Unit.INSTANCE;
    }
}
