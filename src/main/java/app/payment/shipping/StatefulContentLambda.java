/*
 * Keeps the state, callbacks, dismiss action and changed flags of an observePaymentMethod call so
 * Compose can replay it on recomposition with the composer supplied to invoke.
 */
package app.payment.shipping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout3.ResourceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes observePaymentMethod with the captured arguments.
public final class StatefulContentLambda implements Function2 {
    public final ResourceState state;
    public final DataSink callbacks;
    /**
     * Handed back unchanged to observePaymentMethod on each rerun.
     */
    public final Function0 onDismiss;
    public final int changed;

    public StatefulContentLambda(ResourceState state, DataSink callbacks, Function0 onDismiss, int changed) {
        this.state = state;
        this.callbacks = callbacks;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Bit 1 is ORed into the stored flags to force the rerun; the second invoke argument is
        // ignored.
        PaymentScreens.observePaymentMethod(this.state, this.callbacks, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
