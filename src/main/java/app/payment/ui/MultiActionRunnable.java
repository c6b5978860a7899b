/*
 * Performs one of four small actions, chosen by actionType, against a single untyped target. The
 * target must have the type the chosen branch casts to, or invoke throws ClassCastException.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import app.checkout3.ResourceState;
import app.premium.upgrade.PremiumUpgradeViewModel;
import app.ralvabex.PremiumUpgradeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionRunnable implements Function0 {
    public final int actionType;
    public final Object target;

    public MultiActionRunnable(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.actionType;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Clears a boolean flag held in a MutableState.
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return unit;
            case 1:
                // Resets the view model's plan state to a ResourceState wrapping a fresh
                // PremiumUpgradeState. The cast and getClass on the current value throw if that
                // value is null or not a ResourceState, so the reset happens only if the read
                // succeeds.
                PremiumUpgradeViewModel premiumUpgradeViewModel = (PremiumUpgradeViewModel) this.target;
                PremiumUpgradeState newState = new PremiumUpgradeState();
                MutableState planState = premiumUpgradeViewModel.getPlanState();
                ((ResourceState)premiumUpgradeViewModel.getPlanState().getValue()).getClass();
                planState.setValue(new ResourceState(newState));
                return unit;
            // Simply forwards to the wrapped callback.
            case 2:
                ((Function0)this.target).invoke();
                return unit;
            // Any actionType other than 0, 1 or 2 pops the back stack.
            default:
                ((NavHostController)this.target).navigateUp();
                return unit;
        }
    }
}
