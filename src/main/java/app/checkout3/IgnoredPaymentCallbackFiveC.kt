/*
 * Shares IgnoredPaymentCallbackFiveB's five-parameter signature; invoke has an empty body, so
 * passing this object discards all arguments.
 */
package app.checkout3

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse

class IgnoredPaymentCallbackFiveC: (String, WelviNixCheckoutUserState, PaymentStoreResponse, Payment?, Double) -> Unit {
    override fun invoke(p1: String, p2: WelviNixCheckoutUserState, p3: PaymentStoreResponse, p4: Payment?,
                        p5: Double) {

    }
}
