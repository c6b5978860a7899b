/*
 * Contract for sending a WelviNix request model with its request id and tracking number, answered
 * as a flow of Resource-wrapped change delivery payloads.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.model.WelviNixRequestModel
import com.galberio.mobile.android.util.Resource
import app.checkout.responses.ChangeDeliveryPayload
import kotlinx.coroutines.flow.Flow

interface WelviNixGateway {
    fun requestWelviNix(
        model: WelviNixRequestModel,
        requestId: String,
        trackingNumber: String
    ): Flow<Resource<ChangeDeliveryPayload>>
}
