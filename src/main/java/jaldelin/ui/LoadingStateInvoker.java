package jaldelin.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import app.address.correction.JaldeLinStateHolder;
import app.screen.compose.DataStateHolder;
import jaldelin.viewmodel.JaldeLinVerifyViewModel;
import selrirel.presentation.SelriRelViewModel;
import selrirel.CompleteGetLocationDetailsState;
import selrirel.async.StateHolder;
import app.screen.compose.DataState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Function0 whose branch is chosen by kind: 0 pops the back stack, 1 puts the verify state
 * into loading, 2 runs a callback, and anything else resets the delivery options.
 */
public final class LoadingStateInvoker implements Function0<Unit> {

    public final int kind;
    public final Object owner;

    public LoadingStateInvoker(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                NavController vm = (NavController) owner;
                vm.popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                // Replace the state with a fresh holder marked as loading
                JaldeLinVerifyViewModel vm = (JaldeLinVerifyViewModel) owner;
                // A fresh holder is built instead of mutating the old one, so observers see a new
                // value.
                DataStateHolder newState = new JaldeLinStateHolder(0);
                newState.dataState = DataState.LOADING;
                MutableState uiState2 = vm.uiState2;
                StateHolder oldState = (StateHolder) uiState2.getValue();
                // The old value is read and null-checked only; a null here throws before the state
                // is replaced.
                oldState.getClass();
                // The new state is wrapped in a new StateHolder so the state object notices the
                // change.
                uiState2.setValue(new StateHolder(newState));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Function0<Unit>) owner).invoke();
                return Unit.INSTANCE;
            }
            default: {
                // Reset the delivery options to an empty state
                SelriRelViewModel vm = (SelriRelViewModel) owner;
                CompleteGetLocationDetailsState newState = new CompleteGetLocationDetailsState(0);
                MutableState mutableState = vm.deliveryOptionsMutableState;
                // The value is read from deliveryOptionsState but written to
                // deliveryOptionsMutableState.
                StateHolder oldState = (StateHolder) vm.deliveryOptionsState.getValue();
                // This only acts as a null check on the previous value.
                oldState.getClass();
                mutableState.setValue(new StateHolder(newState));
                return Unit.INSTANCE;
            }
        }
    }
}
