/*
 * Stateless content lambda that renders the shipment form logo. Since it captures no values, every
 * instance makes the same call to Logo.
 */
package app.shipping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenPreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ShipmentFormScreens.Logo(composer, flags);
        return (Object) Unit.INSTANCE;
    }
}
