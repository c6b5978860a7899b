/*
 * Redraws ShipmentFormScreens.OptionToggle for a stored notification state, using the Composer
 * given as the first invoke argument.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.ShippingNotificationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateHostRenderer implements Function2 {
    public final ShippingNotificationState state;
    public final int changedFlags;

    public StateHostRenderer(ShippingNotificationState state, int changedFlags) {
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The stored changed value gets its lowest bit set first; for example, 0 becomes 1 and 5
        // stays 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShipmentFormScreens.OptionToggle(this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
