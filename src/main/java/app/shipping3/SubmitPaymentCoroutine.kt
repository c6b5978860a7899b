/*
 * When run and the login resource carries user data, replaces the state's payment with a fresh
 * Payment holding fixed type and mode codes; otherwise it does nothing.
 */
package app.shipping3

import com.galberio.mobile.android.payment.checkout.model.Payment
import app.payment.shipping.ReviewAndPayInitialUserState

class SubmitPaymentCoroutine(
    val state: ReviewAndPayInitialUserState
) {
    suspend fun run() {
        if (state.loginResource.data.userData != null) {
            val hostedPayment = Payment().copy(
                paymentType = "HPP",
                paymentMode = "30"
            )
            state.onPaymentChanged(hostedPayment)
        }
    }
}
