/*
 * Runs one of four no-argument actions on a stored target, chosen by kind. Kind 0 navigates up,
 * kind 1 returns the pager's current page, kind 2 runs a stored callback, and any other kind
 * resets the view model's charges state. Only kind 1 returns something other than Unit.
 */
package app.settings3;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import selrirel.form.UpdateDeliveryOptionsCompleteState;
import selrirel.async.StateHolder;
import selrirel.presentation.SelriRelViewModel;

public final class DispatchingAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NavController) this.target).navigateUp();
                return Unit.INSTANCE;
            case 1:
                // The page number is boxed to an Integer and returned as the callback's result.
                return ((PagerState) this.target).getCurrentPage();
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                SelriRelViewModel selriRelViewModel = (SelriRelViewModel) this.target;
                // A new StateHolder wrapping a fresh complete state built with 0 replaces the
                // charges state. The holder read from getChargesState only has getClass called on
                // it, which throws if that holder is null.
                UpdateDeliveryOptionsCompleteState updateDeliveryOptionsCompleteState = new UpdateDeliveryOptionsCompleteState(0);
                MutableState mutableState2 = selriRelViewModel.getChargesMutableState();
                StateHolder stateHolder = (StateHolder) selriRelViewModel.getChargesState().getValue();
                stateHolder.getClass();
                mutableState2.setValue(new StateHolder<>(updateDeliveryOptionsCompleteState));
                return Unit.INSTANCE;
        }
    }
}
