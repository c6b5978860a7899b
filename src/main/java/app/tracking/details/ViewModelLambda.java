/*
 * Renders DeliveryInstructionsContent.ActionButton for the stored view model when invoked with a
 * Composer.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelLambda implements Function2 {
    public final TrackingDetailsViewModel viewModel;

    /**
     * changedFlags is accepted but not kept.
     */
    public ViewModelLambda(TrackingDetailsViewModel viewModel, int changedFlags) {

        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TrackingDetailsViewModel viewModel = this.viewModel;


        // A fixed 1 is passed because no caller flags were stored, so every render gets the same
        // normalised flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        DeliveryInstructionsContent.ActionButton(viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
