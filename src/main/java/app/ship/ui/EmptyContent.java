/*
 * Stateless Function2 that replays ShipScreens.FirstOptionRow; the Composer comes from the first
 * argument and the flags are the constant 1, the force bit.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContent implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        ShipScreens.FirstOptionRow((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
