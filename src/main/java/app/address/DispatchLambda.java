/*
 * Function0 that chooses one action by kind: 0 clears a popup flag on a navigation controller, 1
 * returns whatever a ValueProvider yields, 2 sends C_2.a_2.a through the target's event channel,
 * and any other kind hands a payment view model to the checkout handler.
 */
package app.address;

import androidx.compose.foundation.gestures.V_2;
import androidx.compose.foundation.gestures.C_2;

import channels.EventChannel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;
import app.claims2.WelviNixPaymentViewModel;
import app.claims2.PaymentCheckoutViewModel;
import providers.ValueProvider;

public final class DispatchLambda implements Function0 {
    public final int kind;
    public final Object target;
    public DispatchLambda(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AddressFormKt.clearPopupFlag((NavHostController)this.target);
                return Unit.INSTANCE;
            case 1:
                // The only branch whose result is not Unit.
                return ((ValueProvider)this.target).get();
            case 2:
                EventChannel2 e = ((V_2)this.target).e;
                // Skipped without error when the channel field is null.
                if (e != null) e.send(C_2.a_2.a);
                return Unit.INSTANCE;
            default:
                PaymentCheckoutViewModel.handleWelviNix((WelviNixPaymentViewModel)this.target);
                return Unit.INSTANCE;
        }
    }
}
