/*
 * Calls TrackingDetailsScreen.showAlternateContent with the captured view model and the Composer
 * passed to invoke.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelHeaderLambda implements Function2 {
    public final TrackingDetailsViewModel viewModel;
    /**
     * Saved flags; invoke sends this value to updateChangedFlags with the low bit set, so 2
     * becomes 3.
     */
    public final int changed;

    public ViewModelHeaderLambda(TrackingDetailsViewModel viewModel, int changed) {

        this.viewModel = viewModel;
        this.changed = changed;
    }

    /**
     * The second argument is unboxed and discarded, so it must be a non-null Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TrackingDetailsViewModel viewModel = this.viewModel;


        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        TrackingDetailsScreen.showAlternateContent(viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
