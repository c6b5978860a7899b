/*
 * No-op function object for a seven-parameter signature whose first String may be null and which
 * adds an Int; a call ignores all seven arguments.
 */
package app.checkout3

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import spa.payment.SpaPaymentData

class IgnoredPaymentCallbackSeven: (
    String?,
    PaymentStoreResponse,
    WelviNixCheckoutUserState,
    Payment?,
    Double,
    Int,
    SpaPaymentData?
) -> Unit {
    override fun invoke(p1: String?, p2: PaymentStoreResponse, p3: WelviNixCheckoutUserState, p4: Payment?,
                        p5: Double, p6: Int, p7: SpaPaymentData?) {

    }
}
