/*
 * Submits a payment by passing the transaction id, cookie and payment straight to the payment
 * service and returning its Resource flow unchanged, with no handling of its own.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import app.service.contract.PaymentService
import paymentdata.PaymentStoreData
import kotlinx.coroutines.flow.Flow

class PaymentSubmitterImpl(private val paymentRepository: PaymentService) : PaymentSubmitter {
    override fun submitPayment(transactionId: String, cookie: String, payment: Payment): Flow<Resource<PaymentStoreData>> {
        return paymentRepository.submitPayment(transactionId, cookie, payment)
    }
}
