/*
 * Contract for submitting a chosen delivery window for a tracking number, with progress and
 * outcome reported as a flow of Resource-wrapped submit states.
 */
package app.checkout.requests

import com.galberio.mobile.android.tracking.changedelivery.data.model.SubmitDeliveryWindowRequest
import com.galberio.mobile.android.util.Resource
import app.deliveraddress.SubmitDcoState
import kotlinx.coroutines.flow.Flow

interface DeliveryWindowSubmitter {
    fun submitDeliveryWindow(request: SubmitDeliveryWindowRequest, trackingNumber: String): Flow<Resource<SubmitDcoState>>
}
