/*
 * Click handler that asks the event holder to flip the shipment-options expansion, passing the
 * negation of the view model's current expanded value, then starts ShipOptionsExpandTracker in the
 * given scope. This class writes nothing to the view model itself.
 */
package app.shipping3;

import coroutines.CoroutineLauncher;
import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleAndLaunchAction implements Function0 {
    public final ReviewAndPayEvent stateHolder;
    public final ReviewAndPayInitialUserState viewModel;
    public final CoroutineScope scope;

    public ToggleAndLaunchAction(ReviewAndPayEvent stateHolder, ReviewAndPayInitialUserState viewModel, CoroutineScope scope) {
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override public Object invoke() {
        Function1 toggle = this.stateHolder.getShipmentOptionExpanded();
        // Expanded true sends false to the holder, and false sends true.
        Boolean notExpanded = !this.viewModel.getShipmentOptionExpanded().getValue().booleanValue();
        toggle.invoke(notExpanded);
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> { new ShipOptionsExpandTracker(this.viewModel).invoke(scope1); return Unit.INSTANCE; }, 3);
        return Unit.INSTANCE;
    }
}
