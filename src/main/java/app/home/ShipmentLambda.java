/*
 * Re-runs ToMeShipmentsScreen.ToMeShipmentsList with the captured shipments and text whenever it
 * is invoked with a Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.tracking.home.model.ToMeShipments;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipmentLambda implements Function2 {
    public final ToMeShipments $scheduledShipments;
    public final String $text;
    public final int $i;

    public ShipmentLambda(ToMeShipments scheduledShipments, String text, int i) {
        this.$scheduledShipments = scheduledShipments;
        this.$text = text;
        this.$i = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The Integer argument is dropped. The flags come from the captured i with bit 0 set,
        // passed through updateChangedFlags.
        ToMeShipmentsScreen.ToMeShipmentsList(this.$scheduledShipments, this.$text, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$i | 1));
        return Unit.INSTANCE;
    }
}
