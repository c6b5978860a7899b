/*
 * Closes the eligibility popup. It first records the OK tap through
 * ManageMelroNixScreen.trackEligibilityPopupOk, then passes false to the toggleAlert callback
 * taken from ManageGarbeTor. It performs the same two steps as SelectionToggleAction in mode 0.
 */
package app.ui.lambdas2;

import app.garbetor.GarbeTorState;
import app.garbetor.ManageGarbeTor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {

    public final GarbeTorState viewModel;
    public final ManageGarbeTor callbacks;

    public DismissAction(GarbeTorState viewModel, ManageGarbeTor callbacks) {
        this.viewModel = viewModel;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        ManageMelroNixScreen.trackEligibilityPopupOk(this.viewModel);
        this.callbacks.getToggleAlert().invoke(false);
        return Unit.INSTANCE;
    }
}
