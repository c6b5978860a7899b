/*
 * Reruns CheckoutFooter with the checkout view model, navigator, edit and back callbacks and
 * delivery type captured at construction.
 */
package app.payment.ui;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class DeliveryTypeLambda implements kotlin.jvm.functions.Function2 {
    public final app.checkout3.CheckoutState viewModel;
    public final NavHostController navigator;
    /**
     * onEdit is forwarded before onBack; both are untyped callbacks, so swapping them compiles but
     * wires the wrong action.
     */
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onBack;
    public final com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType deliveryType;

    public DeliveryTypeLambda(app.checkout3.CheckoutState viewModel, NavHostController navigator, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onBack, com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType deliveryType, int changedFlags) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.onEdit = onEdit;
        this.onBack = onBack;
        this.deliveryType = deliveryType;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // The Composer comes from the first argument; the second is ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // The mask here is the constant 1 | 384, which is 385, so every rerun passes the same
        // value to updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1 | 384);
        ChangeDeliveryScreens.CheckoutFooter(viewModel, navigator, onEdit, onBack, deliveryType, composer, changed);
        return Unit.INSTANCE;
    }
}
