/*
 * Contract for starting a payment from a key, the payment and a card operation, reported as
 * Resource-wrapped store data.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import app.ui.text.CardOperation
import paymentdata.PaymentStoreData
import kotlinx.coroutines.flow.Flow

interface PaymentInitializer {
    fun initializePayment(key: String, payment: Payment, operationType: CardOperation): Flow<Resource<PaymentStoreData>>
}
