/*
 * Single-method contract that submits delivery instructions for a tracking number and returns the
 * outcome as a flow of Resource-wrapped responses.
 */
package app.preferences

import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryInstructions
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.SubmitDeliveryResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

fun interface DeliveryInstructionsSubmitter {

    fun submitDeliveryInstructions(instructions: DeliveryInstructions, trackingNumber: String): Flow<Resource<SubmitDeliveryResponse>>
}
