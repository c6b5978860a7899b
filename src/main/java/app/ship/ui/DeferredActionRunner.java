/*
 * Wraps one of two deferred actions, chosen by kind. Kind 0 invokes a stored callback. Any other
 * kind resets fields of the pickup location success state held in a view model's state flow.
 */
package app.ship.ui;

import app.pickup2.PickUpUpsLocationViewModel;
import app.pickup5.PickUpUPSLocationSuccessState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DeferredActionRunner implements Function0 {
    /**
     * Only 0 is special-cased. Any other value, such as 1 or 5, takes the default branch, where
     * the target must be a PickUpUpsLocationViewModel or the cast fails.
     */
    public final int kind;
    public final Object target;

    public DeferredActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                MutableStateFlow stateFlow = ((PickUpUpsLocationViewModel) this.target).getUpsLocationStateRef();
                // Writes a copy with false and two empty strings. The copy's other properties keep
                // their current values.
                PickUpUPSLocationSuccessState state = (PickUpUPSLocationSuccessState) stateFlow.getValue();
                stateFlow.setValue(state.copy(state.getLoading(), false, "", "", state.getGetUPSLocationResponse()));
                return Unit.INSTANCE;
        }
    }
}
