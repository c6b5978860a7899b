/*
 * Keeps a notification state, and when invoked with a Composer first it draws
 * ShipmentFormScreens.NameField with it and flags from the constant 1. The second argument is
 * ignored and Unit is returned.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.ShippingNotificationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateOnlyRenderer implements Function2 {
    public final ShippingNotificationState state;

    public StateOnlyRenderer(ShippingNotificationState state, int unused) {
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ShipmentFormScreens.NameField(this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
