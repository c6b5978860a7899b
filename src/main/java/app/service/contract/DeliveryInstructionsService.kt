package app.service.contract

import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryInstructions
import kotlinx.coroutines.flow.Flow as Flow2

/**
 * Takes a public key along with the instructions.
 */
interface DeliveryInstructionsService {
    fun submitDeliveryInstructions(
        request: DeliveryInstructions,
        publicKey: String
    ): Flow2<*>
}
