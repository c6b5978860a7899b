/*
 * Composable callback that redraws the delivery window from the held navigation controller and
 * checkout user state. It uses the Composer cast from the first argument and the constant flag 1
 * passed through updateChangedFlags.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.checkout3.WelviNixCheckoutUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateLambdaH implements Function2 {
    public final WelviNixCheckoutUserState state;
    public final NavHostController navigator;

    public StateLambdaH(int id, NavHostController navigator, WelviNixCheckoutUserState state) {
        this.state = state;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The flags come first and the Composer last in this call.
        DeliveryDetailsKt.ShowDeliveryWindow(RecomposeScopeImplKt.updateChangedFlags(1), this.navigator, this.state, (Composer) obj);
        return Unit.INSTANCE;
    }
}
