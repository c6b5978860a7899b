/*
 * Compose restart callback with no captured state that redraws ShipmentFormScreens.Title using the
 * Composer passed as its first argument.
 */
package app.shipping;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeHelperLambda implements Function2 {
    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        ShipmentFormScreens.Title(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
