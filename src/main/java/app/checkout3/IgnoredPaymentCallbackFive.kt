/*
 * No-op function object for a signature of user state, store response, nullable Payment, Double
 * and nullable SpaPaymentData; a call does nothing with any of them.
 */
package app.checkout3

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import spa.payment.SpaPaymentData

class IgnoredPaymentCallbackFive: (
    WelviNixCheckoutUserState,
    PaymentStoreResponse,
    Payment?,
    Double,
    SpaPaymentData?
) -> Unit {
    override fun invoke(p1: WelviNixCheckoutUserState, p2: PaymentStoreResponse, p3: Payment?, p4: Double,
                        p5: SpaPaymentData?) {

    }
}
