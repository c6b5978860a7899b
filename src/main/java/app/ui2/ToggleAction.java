/*
 * Runs one of three actions on a single target, selected by kind. Kind 0 calls a wrapped
 * Function0. Kind 1 flips a Boolean MutableState. Any other kind replaces the pickup view model's
 * location state with a new success state.
 */
package app.ui2;

import app.pickup2.PickUpUpsLocationViewModel;

import app.pickup5.PickUpUPSLocationSuccessState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    // Picks the action run by invoke()
    public final int kind;
    public final Object target;

    public ToggleAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = (MutableState) this.target;
                // The current value is read and negated, so true becomes false and false becomes
                // true. A null value would throw when it is unboxed.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                PickUpUpsLocationViewModel pickUpUpsLocationViewModel = (PickUpUpsLocationViewModel) this.target;
                // Each call stores a fresh success state object instead of reusing one, even when
                // the state already holds a success.
                pickUpUpsLocationViewModel.getUpsLocationStateRef().setValue(new PickUpUPSLocationSuccessState());
                return Unit.INSTANCE;
        }
    }
}
