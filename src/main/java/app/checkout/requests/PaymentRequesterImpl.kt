/*
 * Submits a payment by handing the transaction id, cookie, payment and card operation unchanged to
 * the payment submit service's callback-based submission, and returns that flow as is.
 * PaymentInitializerImpl collects this flow after a successful initialization.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import app.service.contract.PaymentSubmitService
import app.ui.text.CardOperation
import paymentdata.PaymentStoreData
import kotlinx.coroutines.flow.Flow

class PaymentRequesterImpl(private val paymentService: PaymentSubmitService) : PaymentRequester {
    override fun requestPayment(
        transactionId: String,
        cookie: String,
        payment: Payment,
        operationType: CardOperation
    ): Flow<Resource<PaymentStoreData>> {
        return paymentService.submitPaymentWithCallback(transactionId, cookie, payment, operationType)
    }
}
