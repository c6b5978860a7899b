/*
 * Replays one handlePaymentState call on recomposition by passing its captured content, state,
 * options, callbacks and retry-count state, together with the current composer and the stored
 * changed flags, back to that method.
 */
package app.payment.shipping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout3.ResourceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restart lambda that recomposes handlePaymentState with the captured arguments.
public final class ScaffoldContentLambda implements Function2 {
    public final Function3 content;
    public final ResourceState state;
    public final ReviewAndPayEvent options;
    public final DataSink callbacks;
    /**
     * The same MutableState object is handed back on every rerun, so the restarted call reads its
     * current value, not the one seen when this lambda was built.
     */
    public final MutableState retryCountState;
    public final int dirty;

    public ScaffoldContentLambda(Function3 content, ResourceState state, ReviewAndPayEvent options, DataSink callbacks, MutableState retryCountState, int dirty) {
        this.content = content;
        this.state = state;
        this.options = options;
        this.callbacks = callbacks;
        this.retryCountState = retryCountState;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Bit 1 is ORed into the captured flags to force the rerun; the second invoke argument is
        // unused.
        PaymentScreens.handlePaymentState(this.content, this.state, this.options, this.callbacks, this.retryCountState, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
        return Unit.INSTANCE;
    }
}
