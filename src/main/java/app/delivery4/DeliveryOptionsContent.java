/*
 * Renders PeltaTixScreens.DeliveryOptionRow for one DeliveryOptions value, together with a long
 * and a one-argument callback, all captured at construction.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeliveryOptionsContent implements Function2 {
    public final long $deliveryOption;
    public final Function1 $onTrackAsReceiverClick;
    public final DeliveryOptions $optionValue;

    /**
     * The int argument is not stored, so the row's flags never depend on it.
     */
    public DeliveryOptionsContent(DeliveryOptions optionValue, long deliveryOption, Function1 onTrackAsReceiverClick, int flags) {
        this.$optionValue = optionValue;
        this.$deliveryOption = deliveryOption;
        this.$onTrackAsReceiverClick = onTrackAsReceiverClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The callback is passed on as a value and is not called here. Whether it runs is up to
        // DeliveryOptionRow.
        PeltaTixScreens.DeliveryOptionRow(this.$optionValue, this.$deliveryOption, this.$onTrackAsReceiverClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
