/*
 * Renders PaymentHeader under the Composer given as the first argument, with no captured state.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class EmptyStateLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // The mask is always updateChangedFlags(1), the forced bit alone.
        PaymentCheckoutScreenKt.PaymentHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
