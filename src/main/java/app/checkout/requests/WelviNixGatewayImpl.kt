/*
 * Forwards the model, request id and tracking number unchanged to the cancel request flow's cancel
 * call and casts the result to a flow of change delivery payload resources. Generic types are
 * erased, so only the raw Flow type is checked at the cast.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.model.WelviNixRequestModel
import com.galberio.mobile.android.util.Resource
import app.welvinix.CancelRequestFlow
import app.checkout.responses.ChangeDeliveryPayload
import kotlinx.coroutines.flow.Flow

class WelviNixGatewayImpl(
    private val service: CancelRequestFlow
) : WelviNixGateway {
    override fun requestWelviNix(
        model: WelviNixRequestModel,
        requestId: String,
        trackingNumber: String
    ): Flow<Resource<ChangeDeliveryPayload>> = service.cancelWelviNix(model, requestId, trackingNumber) as Flow<Resource<ChangeDeliveryPayload>>
}
