/*
 * Restart callback for EntryButton. It captures the navigation controller, model, view model,
 * label and original changed flags, then replays the call with the Composer that Compose passes
 * in.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntryFieldLambda implements Function2{
    public final TrackingDetailsViewModel viewModel;
    public final TrackingDetailsModel model;
    public final NavHostController navController;
    public final String label;
    /**
     * Changed flags of the first call. Invoke ORs in 1 to force the lowest bit and runs the result
     * through updateChangedFlags.
     */
    public final int changed;

    public EntryFieldLambda(int changed, NavHostController navController, TrackingDetailsModel model, TrackingDetailsViewModel viewModel, String label) {
        this.viewModel = viewModel;
        this.model = model;
        this.navController = navController;
        this.label = label;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // EntryButton takes its arguments in the order flags, controller, composer, model, view
        // model, label, which is not the constructor order.
        ButtonRenderersKt.EntryButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.navController, composer, this.model, this.viewModel, this.label);
        return Unit.INSTANCE;
    }
}
