/*
 * Session-store contract that submits a Payment with cookie and header strings, emitting
 * Resource-wrapped PaymentStoreData.
 */
package app.service.contract

import com.galberio.mobile.android.payment.checkout.model.Payment
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import paymentdata.PaymentStoreData

interface PaymentService : UserSessionStore {
    fun submitPayment(cookie: String, headers: String, payment: Payment): Flow<Resource<PaymentStoreData>>
}
