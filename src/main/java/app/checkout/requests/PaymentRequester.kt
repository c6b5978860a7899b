/*
 * Contract for submitting a payment for a given card operation, under an initialization
 * transaction id and a session cookie, as a Resource flow.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import app.ui.text.CardOperation
import paymentdata.PaymentStoreData
import kotlinx.coroutines.flow.Flow

interface PaymentRequester {
    fun requestPayment(transactionId: String, cookie: String, payment: Payment, operationType: CardOperation): Flow<Resource<PaymentStoreData>>
}
