/*
 * Re-runs TelroTraScreenKt.PickupCard with the Composer. It captures nothing and always derives
 * its changed mask from the constant 1.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class NoArgComposableLambda implements kotlin.jvm.functions.Function2 {

    public NoArgComposableLambda() {
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) _0;
        ((Number) _1).intValue();

        // There is no stored state, so every invocation passes identical flags.
        TelroTraScreenKt.PickupCard(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
