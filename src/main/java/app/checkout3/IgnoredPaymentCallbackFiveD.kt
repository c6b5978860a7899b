/*
 * Another empty implementation of the String-first five-parameter signature; any call returns Unit
 * and leaves every argument unused.
 */
package app.checkout3

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse

class IgnoredPaymentCallbackFiveD: (
    String, WelviNixCheckoutUserState, PaymentStoreResponse, Payment?, Double
) -> Unit {
    override fun invoke(p1: String, p2: WelviNixCheckoutUserState, p3: PaymentStoreResponse, p4: Payment?,
                        p5: Double) {

    }
}
