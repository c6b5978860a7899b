/*
 * Submits a Google Pay payment through the use case and collects every emitted result with a new
 * PaymentSubmitCollector bound to this submitter.
 */
package app.ui.callbacks

import com.galberio.mobile.android.payment.checkout.model.Payment

suspend fun WelviNixSubmitter.paymentSubmitCoroutine(sessionId: String, paymentMethodToken: String, paymentMethodName: String, totalAmount: Double, address: String, payment: Payment) {
    getGooglePayUseCase.createPayment(sessionId, paymentMethodToken, paymentMethodName, totalAmount, address, payment).collect(PaymentSubmitCollector(this))
}
