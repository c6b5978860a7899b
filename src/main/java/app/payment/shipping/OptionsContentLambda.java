/*
 * Captures the content, state, options and callbacks given to loadTAccount, plus that call's
 * changed bitmask, so Compose can replay the call on recomposition with the composer it passes to
 * invoke.
 */
package app.payment.shipping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout3.ResourceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restart lambda that recomposes loadTAccount with the captured arguments.
public final class OptionsContentLambda implements Function2 {
    public final Function3 content;
    public final ResourceState state;
    public final ReviewAndPayEvent options;
    public final DataSink callbacks;
    /**
     * Changed bitmask of the original call; invoke ORs in bit 1 before handing it on.
     */
    public final int dirty;

    public OptionsContentLambda(Function3 content, ResourceState state, ReviewAndPayEvent options, DataSink callbacks, int dirty) {
        this.content = content;
        this.state = state;
        this.options = options;
        this.callbacks = callbacks;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Arguments are passed back in the same order they were captured; the second invoke
        // argument is ignored.
        PaymentScreens.loadTAccount(this.content, this.state, this.options, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
        return Unit.INSTANCE;
    }
}
