/*
 * Replays one PaymentMethodSection.show call when Compose invokes it, using the captured
 * navigator, payment-method response, selected index, enabled flag and label. Two flag ints travel
 * with the call and are treated differently on the way back in.
 */
package app.payment.ui;

import androidx.navigation.NavHostController;
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableFieldsLambda implements Function2 {
    public final NavHostController navigator;
    public final GetPaymentMethodResponse paymentMethodResponse;
    public final int selectedIndex;
    public final boolean isEnabled;
    public final String label;
    public final int changedFlags;
    /**
     * Passed through to show untouched as its last argument, unlike changedFlags, which is rebuilt
     * before each call.
     */
    public final int defaultFlags;

    public ComposableFieldsLambda(NavHostController navigator, GetPaymentMethodResponse paymentMethodResponse, int selectedIndex, boolean isEnabled, String label, int changedFlags, int defaultFlags) {
        this.navigator = navigator;
        this.paymentMethodResponse = paymentMethodResponse;
        this.selectedIndex = selectedIndex;
        this.isEnabled = isEnabled;
        this.label = label;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 1 before updateChangedFlags forces the redraw. For example, a stored
        // changedFlags of 6 becomes 7 before the update.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaymentMethodSection.show(this.navigator, this.paymentMethodResponse, this.selectedIndex, this.isEnabled, this.label, composer, updatedChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
