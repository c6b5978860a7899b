/*
 * Function0 that by kind runs the address state's street-three IME action (0), dismisses a premium
 * upgrade view model (1), or, for any other kind, pops the navigation back stack; every branch
 * returns Unit.
 */
package app.address;

import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;
import app.premium.upgrade.PremiumUpgradeViewModel;

public final class DispatchUnitLambda implements Function0 {
    public final int kind;
    public final Object target;
    public DispatchUnitLambda(Object target, int kind) { this.kind = kind; this.target = target; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: ((AddressState)this.target).onStreetThreeImeActionClick.invoke(); return Unit.INSTANCE;
            case 1: ((PremiumUpgradeViewModel)this.target).dismiss(); return Unit.INSTANCE;
            // The boolean result of popBackStack is dropped.
            default: ((NavController)this.target).popBackStack(); return Unit.INSTANCE;
        }
    }
}
