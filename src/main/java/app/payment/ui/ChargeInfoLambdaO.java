/*
 * Composable callback that redraws the grand total row. It holds a charge-info response plus
 * tracking and account numbers. Each invoke passes them, with the Composer cast from the first
 * argument, to ChangeDeliveryCharges.GrandTotalRow and returns Unit; the second argument is
 * ignored.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoResponseData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChargeInfoLambdaO implements Function2 {
    public final GetChargeInfoResponseData chargeInfo;
    public final String trackingNumber;
    public final String accountNumber;

    public ChargeInfoLambdaO(GetChargeInfoResponseData chargeInfo, String trackingNumber, String accountNumber, int id) {
        this.chargeInfo = chargeInfo;
        this.trackingNumber = trackingNumber;
        this.accountNumber = accountNumber;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer or the cast throws ClassCastException. The changed
        // flags are always the constant 1 passed through updateChangedFlags, so no stored bitmask
        // is used.
        ChangeDeliveryCharges.GrandTotalRow(this.chargeInfo, this.trackingNumber, this.accountNumber, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
