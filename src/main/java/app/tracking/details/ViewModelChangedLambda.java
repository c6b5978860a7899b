/*
 * Calls TrackingDetailsScreen.showStatusContent with the stored view model and the Composer passed
 * to invoke.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelChangedLambda implements Function2 {
    public final TrackingDetailsViewModel viewModel;
    public final int changed;

    public ViewModelChangedLambda(TrackingDetailsViewModel viewModel, int changed) {

        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TrackingDetailsViewModel viewModel = this.viewModel;


        // Keeps the caller's flags and adds the low bit before updateChangedFlags: a stored 0
        // becomes 1, and a stored 1 stays 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        TrackingDetailsScreen.showStatusContent(viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
