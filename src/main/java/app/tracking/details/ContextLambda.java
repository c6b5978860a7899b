/*
 * Restart callback for ShipmentContent. It stores the context, model, view model and changed flags
 * of the first call, and when Compose invokes it with a Composer it calls ShipmentContent again
 * with those same values.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextLambda implements Function2{
    public final TrackingDetailsModel model;
    public final Context context;
    public final TrackingDetailsViewModel viewModel;
    /**
     * Changed flags of the first call. Invoke ORs in 1 so the force bit is always set, then passes
     * the result through updateChangedFlags.
     */
    public final int changed;

    public ContextLambda(int changed, Context context, TrackingDetailsModel model, TrackingDetailsViewModel viewModel) {
        this.model = model;
        this.context = context;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        TrackingDetailsContent4.ShipmentContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.context, composer, this.model, this.viewModel);
        return Unit.INSTANCE;
    }
}
