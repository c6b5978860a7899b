/*
 * No-op function object for the String-first five-parameter signature plus a nullable
 * SpaPaymentData; its invoke body is empty, so callers get no side effect.
 */
package app.checkout3

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import spa.payment.SpaPaymentData

class IgnoredPaymentCallbackSix: (String, WelviNixCheckoutUserState, PaymentStoreResponse, Payment?, Double, SpaPaymentData?) -> Unit {
    override fun invoke(
        p1: String, p2: WelviNixCheckoutUserState, p3: PaymentStoreResponse, p4: Payment?, p5: Double,
        p6: SpaPaymentData?) {

    }
}
