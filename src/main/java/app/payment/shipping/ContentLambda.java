/*
 * Holds the arguments of one loadShippingRates call so Compose can rerun that call when its
 * restart scope is invalidated; invoke replays them with the composer it is handed.
 */
package app.payment.shipping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout3.ResourceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restart lambda that recomposes loadShippingRates with the captured arguments.
public final class ContentLambda implements Function2 {
    public final Function3 content;
    public final ResourceState state;
    public final int dirty;

    public ContentLambda(Function3 content, ResourceState state, int dirty) {
        this.content = content;
        this.state = state;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Bit 1 is ORed into the captured flags so the rerun is forced instead of skipped; the
        // second invoke argument is never read.
        PaymentScreens.loadShippingRates(this.content, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
        return Unit.INSTANCE;
    }
}
