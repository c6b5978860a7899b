/*
 * Content lambda that renders the address field for a shipping notification state, reusing the
 * changed flags captured at construction.
 */
package app.shipping;

import androidx.compose.runtime.Composer;
import app.additionaloptions.ShippingNotificationState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final ShippingNotificationState state;

    public final int changedFlags;

    public ScreenContentLambda(ShippingNotificationState state, int bits) {
        this.state = state;
        this.changedFlags = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get the lowest bit set before updateChangedFlags, so a stored 2 becomes
        // 3 and a stored 0 becomes 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(ScreenContentLambda.this.changedFlags | 1);
        ShipmentFormScreens.AddressField(ScreenContentLambda.this.state, composer, flags);
        return (Object) Unit.INSTANCE;
    }
}
