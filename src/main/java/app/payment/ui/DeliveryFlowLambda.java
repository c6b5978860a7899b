/*
 * Reruns ChangeDeliveryContent with the navigator, user charge state, delivery callbacks, payment
 * processor, country selection view model and result callback captured at construction. Compose
 * supplies the Composer as the first invoke argument, and the second is not read.
 */
package app.payment.ui;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class DeliveryFlowLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Shared with ChangeDeliveryContent by reference, so any navigation it performs acts on the
     * caller's back stack.
     */
    public final NavHostController navigator;
    public final app.checkout3.WelviNixCheckoutUserState chargeState;
    public final app.checkout3.DeliveryCallbacks flowController;
    public final paymentprocessing.PaymentProcessor paymentProcessor;
    public final app.spa.CountrySelectionViewModel deliveryOptions;
    /**
     * A three-argument callback handed straight to ChangeDeliveryContent; this class never invokes
     * it.
     */
    public final kotlin.jvm.functions.Function3 onResult;
    public final int changedFlags;

    public DeliveryFlowLambda(NavHostController navigator, app.checkout3.WelviNixCheckoutUserState chargeState, app.checkout3.DeliveryCallbacks flowController, paymentprocessing.PaymentProcessor paymentProcessor, app.spa.CountrySelectionViewModel deliveryOptions, kotlin.jvm.functions.Function3 onResult, int changedFlags) {
        this.navigator = navigator;
        this.chargeState = chargeState;
        this.flowController = flowController;
        this.paymentProcessor = paymentProcessor;
        this.deliveryOptions = deliveryOptions;
        this.onResult = onResult;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // Bit 0 is added before updateChangedFlags to force the rerun; a stored 0 becomes 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ChangeDeliveryScreens.ChangeDeliveryContent(navigator, chargeState, flowController, paymentProcessor, deliveryOptions, onResult, composer, changed);
        return Unit.INSTANCE;
    }
}
