/*
 * Stores the navigation controller, content, state and callbacks of a handleShipPackage call so
 * Compose can rerun it when the scope restarts, pairing them with whatever composer invoke
 * receives.
 */
package app.payment.shipping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout3.ResourceState;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restart lambda that recomposes handleShipPackage with the captured arguments.
public final class ScopedContentLambda implements Function2 {
    /**
     * Passed as the first argument of handleShipPackage, ahead of content, matching that method's
     * parameter order.
     */
    public final NavHostController scope;
    public final Function3 content;
    public final ResourceState state;
    public final DataSink callbacks;
    public final int dirty;

    public ScopedContentLambda(NavHostController scope, Function3 content, ResourceState state, DataSink callbacks, int dirty) {
        this.scope = scope;
        this.content = content;
        this.state = state;
        this.callbacks = callbacks;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The captured flags get bit 1 ORed in, forcing the rerun; the second invoke argument is
        // not consulted.
        PaymentScreens.handleShipPackage(this.scope, this.content, this.state, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
        return Unit.INSTANCE;
    }
}
