/*
 * Replays showPaymentRequestProgress with the captured ResourceState whenever Compose restarts
 * that call.
 */
package app.payment.shipping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout3.ResourceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda for showPaymentRequestProgress; the changed flags are not kept.
public final class StateLambda implements Function2 {
    public final ResourceState state;

    public StateLambda(ResourceState state, int changed) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Only bit 1 is passed, so every rerun is forced no matter which inputs had changed in the
        // first call.
        PaymentScreens.showPaymentRequestProgress(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
