/*
 * Wraps a charge info call in a cold flow whose emitting and error handling are both handed to
 * callable objects from the change delivery package.
 */
package app.checkout.requests

import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoRequest
import app.changedelivery4.BaseAddressRepository
import app.changedelivery4.ChargeInfoFlow
import app.changedelivery4.PaymentInitErrorHandler
import app.checkout.responses.PaymentInitData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ChargeInfoFlowSourceImpl(
    private val service: BaseAddressRepository
) : ChargeInfoFlowSource {
    @Suppress("UNCHECKED_CAST")
    override fun getChargeInfo(
        request: GetChargeInfoRequest,
        trackingNumber: String
    ): Flow<PaymentInitData> {
        // Body and error handler are the repository's prebuilt suspend lambdas
        return flow<PaymentInitData> { ChargeInfoFlow(service, request, trackingNumber)(this) }
            .catch { PaymentInitErrorHandler()(this, it) }
    }
}
