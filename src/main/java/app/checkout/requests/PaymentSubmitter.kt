/*
 * Contract for submitting a payment under a transaction id and cookie, with no card operation.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import paymentdata.PaymentStoreData
import kotlinx.coroutines.flow.Flow

interface PaymentSubmitter {
    fun submitPayment(transactionId: String, cookie: String, payment: Payment): Flow<Resource<PaymentStoreData>>
}
