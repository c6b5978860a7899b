/*
 * Passes delivery-instruction submissions straight to the injected
 * ServiceDeliveryInstructionsService and returns its Flow of Resource results unchanged. A null
 * instructions value is forwarded as it is, and nothing here collects the flow.
 */
package app.preferences

import app.service.contract.ServiceDeliveryInstructionsService
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryInstructions
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.SubmitDeliveryResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class DeliveryInstructionsService(
    private val delegate: ServiceDeliveryInstructionsService
) : DeliveryInstructionsSubmitter {
    override fun submitDeliveryInstructions(
        instructions: DeliveryInstructions?,
        trackingNumber: String
    ): Flow<Resource<SubmitDeliveryResponse>> {
        return delegate.submitDeliveryInstructions(instructions, trackingNumber)
    }
}
