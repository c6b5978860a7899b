package app.premium.rewards

import app.support.Logger2

/**
 * The success listener of a Google Pay payment-data request (app.googlepay.requestPaymentData, kind 3, its only
 * caller). The chosen payment comes back through the screen's launcher (app.payment.ui.GooglePayResultHandler),
 * so this one only notes that the data arrived.
 */
class ClaimAction(private val kind: Int) {
    fun invoke(result: Any?) {
        Logger2.e("GooglePay", "Payment data received")
    }
}
