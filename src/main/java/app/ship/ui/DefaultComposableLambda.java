/*
 * Re-runs ShipmentListKt.SubheaderText with a Composer. It captures no state and always builds its
 * mask from the constant 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultComposableLambda implements Function2 {

    public DefaultComposableLambda() {
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        Composer composer = (Composer) _0;
        ((Number) _1).intValue();

        // With no stored mask, updateChangedFlags always receives 1, so every invocation passes
        // identical flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ShipmentListKt.SubheaderText(composer, changedFlags);
        return Unit.INSTANCE;
    }
}
