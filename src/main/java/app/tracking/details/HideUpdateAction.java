/*
 * Callback that writes false into the view model's isCallInProgress state holder and returns Unit;
 * calling it again just writes false again.
 */
package app.tracking.details;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideUpdateAction implements Function0 {
    public final TrackingDetailsViewModel viewModel;

    public HideUpdateAction(TrackingDetailsViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.isCallInProgress.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
