/*
 * Restart callback for the ShipmentContent overload that takes a view model and a navigation
 * controller. It keeps both, plus the changed flags, and replays the call with the Composer that
 * Compose passes in.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewStateLambda implements Function2 {
    public final TrackingDetailsViewModel viewModel;
    public final NavHostController navController;
    public final int changed;

    public ViewStateLambda(TrackingDetailsViewModel viewModel, NavHostController navController, int changed) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before updateChangedFlags, so a captured 0 is sent as
        // updateChangedFlags(1) and a captured 6 as updateChangedFlags(7).
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TrackingDetailsContent4.ShipmentContent(this.viewModel, this.navController, composer, updated);
        return Unit.INSTANCE;
    }
}
