/*
 * Re-runs InfoIcon with only a Composer; it captures nothing, so the flags are always
 * updateChangedFlags(1) and the Integer argument is ignored.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {
    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ShipmentOptionsKt.InfoIcon(value, flags);
        return Unit.INSTANCE;
    }
}
