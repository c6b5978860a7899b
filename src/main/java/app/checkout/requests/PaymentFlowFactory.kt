/*
 * Contract for building payment init flows from a customer id, store id, description and payment,
 * with a second variant that also carries an order number and an order date.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.model.Payment
import app.checkout.responses.PaymentInitData
import kotlinx.coroutines.flow.Flow
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.util.Resource

interface PaymentFlowFactory {
    fun createPaymentFlow(customerId: String, storeId: String, description: String, payment: Payment): Flow<PaymentInitData>
    /** The payment session's id (GUID), as a request state. */
    fun execute(): Flow<Resource<DataStateHolder?>>
    fun createPaymentFlowWithOptions(customerId: String, storeId: String, description: String, orderNumber: String, orderDate: String, payment: Payment): Flow<PaymentInitData>
}
