/*
 * Resets one piece of UI state, chosen by variant. Variant 0 puts a newly constructed options
 * response state, wrapped in a StateHolder, into the DalleNor view model's options state. Any
 * other variant writes false into a captured Boolean MutableState.
 */
package app.viewmodel.actions;

import androidx.compose.runtime.MutableState;

import app.dallenor.DalleNorViewModel;

import app.dallenor.state.DalleNorOptionsResponseState;

import selrirel.async.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int variant;
    /**
     * A DalleNorViewModel for variant 0 and a MutableState for any other variant. A mismatch
     * throws ClassCastException in invoke.
     */
    public final Object target;

    public StateResetAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                DalleNorViewModel dalleNorViewModel = (DalleNorViewModel) target;
                DalleNorOptionsResponseState value = new DalleNorOptionsResponseState();
                MutableState mutableState2 = dalleNorViewModel.getDalleNorOptionsState();
                // The flow's current holder is only dereferenced, so a null value throws
                // NullPointerException before the options state is replaced.
                StateHolder stateHolder = (StateHolder) dalleNorViewModel.getDalleNorOptionsFlow().getValue();
                stateHolder.getClass();
                mutableState2.setValue(new StateHolder(value));
                return Unit.INSTANCE;
            default:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
