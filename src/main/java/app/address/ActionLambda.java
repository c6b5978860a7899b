/*
 * Function0 whose kind picks the action: 0 passes an empty string to the address state's
 * street-three entry handler, and any other value hands the target to the checkout view model's
 * premium-upgrade handler.
 */
package app.address;

import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.claims2.PaymentCheckoutViewModel;
import app.premium.upgrade.PremiumUpgradeViewModel;

public final class ActionLambda implements Function0 {
    public final int kind;
    /**
     * The target's type must match the cast for kind, or invoke throws ClassCastException.
     */
    public final Object target;
    public ActionLambda(Object target, int kind) { this.kind = kind; this.target = target; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((AddressState)this.target).onStreetThreeEntered.invoke( "" );
                return Unit.INSTANCE;
            default:
                PaymentCheckoutViewModel.handlePremiumUpgrade((PremiumUpgradeViewModel)this.target);
                return Unit.INSTANCE;
        }
    }
}
