/*
 * Composable callback that redraws the additional fee row from the held checkout user state and
 * tracking and account numbers. It uses the Composer cast from the first argument and the constant
 * flag 1 through updateChangedFlags; the second argument is ignored.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout3.WelviNixCheckoutUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateLambdaJ implements Function2 {
    public final WelviNixCheckoutUserState state;
    public final String trackingNumber;
    public final String accountNumber;

    public StateLambdaJ(WelviNixCheckoutUserState state, String trackingNumber, String accountNumber, int id) {
        this.state = state;
        this.trackingNumber = trackingNumber;
        this.accountNumber = accountNumber;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ChangeDeliveryCharges.AdditionalFeeRow(this.state, this.trackingNumber, this.accountNumber, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
