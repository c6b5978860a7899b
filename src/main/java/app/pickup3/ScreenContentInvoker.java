/*
 * Stateless lambda that renders ItemList with the supplied Composer and flags from the constant 1.
 * Its Integer argument is only unboxed, so null throws.
 */
package app.pickup3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentInvoker implements Function2 {
    public ScreenContentInvoker() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        PickupScreens.ItemList(p0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
