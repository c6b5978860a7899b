/*
 * Same shape as the plain payment submit in PaymentService, plus a CardOperation callback
 * parameter; results are Resource-wrapped PaymentStoreData.
 */
package app.service.contract

import com.galberio.mobile.android.payment.checkout.model.Payment
import kotlinx.coroutines.flow.Flow
import app.ui.text.CardOperation
import com.galberio.mobile.android.util.Resource
import paymentdata.PaymentStoreData

interface PaymentSubmitService : UserSessionStore {
    fun submitPaymentWithCallback(cookie: String, headers: String, payment: Payment, callback: CardOperation): Flow<Resource<PaymentStoreData>>
}
