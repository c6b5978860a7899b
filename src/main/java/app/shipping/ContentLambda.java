/*
 * Restartable content lambda that draws the error banner for a shipping notification state,
 * reusing the changed flags captured at construction.
 */
package app.shipping;

import androidx.compose.runtime.Composer;
import app.additionaloptions.ShippingNotificationState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final ShippingNotificationState state;

    public final int changedFlags;

    public ContentLambda(ShippingNotificationState state, int bits) {
        this.state = state;
        this.changedFlags = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get the lowest bit set before updateChangedFlags, so a stored value of
        // 4 becomes 5 before the call and a stored 5 stays 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(ContentLambda.this.changedFlags | 1);
        ShipmentFormScreens.ErrorBanner(ContentLambda.this.state, composer, flags);
        return (Object) Unit.INSTANCE;
    }
}
