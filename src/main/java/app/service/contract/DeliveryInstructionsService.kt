package app.service.contract

import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryInstructions
import kotlinx.coroutines.flow.Flow

/**
 * Saves the delivery instructions of one shipment, named by its tracking number.
 */
interface DeliveryInstructionsService {
    fun submitDeliveryInstructions(
        deliveryInstructions: DeliveryInstructions,
        trackingNumber: String
    ): Flow<*>
}
