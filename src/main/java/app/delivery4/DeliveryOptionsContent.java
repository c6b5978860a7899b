package app.delivery4;

import F0.U0_2;

import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays deliveryOptionRow with the captured options, long value and callback. The constructor's
 * flags are ignored, and 1 is passed.
 */
public final class DeliveryOptionsContent implements Function2 {
    public final long $deliveryOption;
    public final Function1 $onTrackAsReceiverClick;
    public final DeliveryOptions $optionValue;

    public DeliveryOptionsContent(DeliveryOptions optionValue, long deliveryOption, Function1 onTrackAsReceiverClick, int flags) {
        this.$optionValue = optionValue;
        this.$deliveryOption = deliveryOption;
        this.$onTrackAsReceiverClick = onTrackAsReceiverClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        PeltaTixScreens.deliveryOptionRow(this.$optionValue, this.$deliveryOption, this.$onTrackAsReceiverClick, composer, U0_2.a(1));
        return Unit.INSTANCE;
    }
}
