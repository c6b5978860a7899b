package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.model.Payment
import app.checkout.responses.PaymentInitData
import kotlinx.coroutines.flow.Flow

interface PaymentFlowFactory {
    /**
     * Builds a payment flow from customer, store, description and payment; the second variant adds
     * order number and date.
     */
    fun createPaymentFlow(customerId: String, storeId: String, description: String, payment: Payment): Flow<PaymentInitData>
    fun createPaymentFlowWithOptions(customerId: String, storeId: String, description: String, orderNumber: String, orderDate: String, payment: Payment): Flow<PaymentInitData>
}
