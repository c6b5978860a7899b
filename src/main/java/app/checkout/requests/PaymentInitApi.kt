/*
 * Declares the call that initializes a payment, returning a flow of resources whose data may be
 * null.
 */
package app.checkout.requests

import paymentdata.PaymentInitData
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface PaymentInitApi {
    fun initializePayment(
        request: PaymentInitializationRequest,
    ): Flow<Resource<PaymentInitData?>>
}
