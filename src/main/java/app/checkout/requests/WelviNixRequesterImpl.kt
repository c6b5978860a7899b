package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.model.WelviNixRequestModel
import com.galberio.mobile.android.util.Resource
import app.welvinix.CancelRequestSource
import app.checkout.responses.ChangeDeliveryPayload
import kotlinx.coroutines.flow.Flow

class WelviNixRequesterImpl(
    private val welviNixService: CancelRequestSource
) : WelviNixRequester {
    /**
     * Maps the delivery change request onto the cancel request source's cancel call, passing every
     * argument through unchanged.
     */
    // The source's flow carries the ChangeDeliveryPayload that app.welvinix.WelviNixRepository emits.
    @Suppress("UNCHECKED_CAST")
    override fun requestWelviNix(
        model: WelviNixRequestModel,
        requestId: String,
        trackingNumber: String
    ): Flow<Resource<ChangeDeliveryPayload>> = welviNixService.cancelWelviNix(model, requestId, trackingNumber) as Flow<Resource<ChangeDeliveryPayload>>
}
