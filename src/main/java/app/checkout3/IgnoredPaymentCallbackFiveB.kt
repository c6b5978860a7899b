/*
 * No-op function object for a (String, user state, store response, nullable Payment, Double)
 * signature; every call returns with no effect.
 */
package app.checkout3

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse

class IgnoredPaymentCallbackFiveB: (String, WelviNixCheckoutUserState, PaymentStoreResponse, Payment?, Double) -> Unit {
    override fun invoke(p1: String, p2: WelviNixCheckoutUserState, p3: PaymentStoreResponse, p4: Payment?, p5: Double) {

    }
}
