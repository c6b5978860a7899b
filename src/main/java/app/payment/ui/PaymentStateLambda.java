/*
 * Composable callback that redraws the tracking details row from the held navigation controller
 * and checkout user state. It uses the Composer cast from the first argument and the constant flag
 * 1.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.checkout3.WelviNixCheckoutUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentStateLambda implements Function2 {
    public final WelviNixCheckoutUserState state;
    public final NavHostController navigator;

    public PaymentStateLambda(int id, NavHostController navigator, WelviNixCheckoutUserState state) {
        this.state = state;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The flags come first and the Composer last in this call.
        DeliveryDetailsKt.TrackingDetailsRow(RecomposeScopeImplKt.updateChangedFlags(1), this.navigator, this.state, (Composer) obj);
        return Unit.INSTANCE;
    }
}
