/*
 * Implements PaymentInitApi by handing the initialization request to PaymentInitializationService
 * and returning its flow as is; PaymentInitRepository then reads each emitted resource's dataState
 * and headers.
 */
package app.checkout.requests

import app.payment.data.PaymentInitData
import app.service.contract.PaymentInitializationService
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

/** [PaymentInitApi] backed by [PaymentInitializationService]. */
internal class PaymentInitApiAdapter(
    private val service: PaymentInitializationService,
) : PaymentInitApi {
    override fun initializePayment(
        request: PaymentInitializationRequest,
    ): Flow<Resource<PaymentInitData>> = service.initializePayment(request)
}
