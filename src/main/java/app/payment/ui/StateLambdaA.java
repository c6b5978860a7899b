/*
 * Composable callback that redraws the delivery status text from the held checkout user state. It
 * uses the Composer cast from the first argument and the constant flag 1 through
 * updateChangedFlags.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout3.WelviNixCheckoutUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateLambdaA implements Function2 {
    public final WelviNixCheckoutUserState state;

    public StateLambdaA(WelviNixCheckoutUserState state, int id) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DeliveryDetailsKt.ShowDeliveryStatusText(this.state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
