/*
 * Submits a delivery window by passing the request and tracking number straight to the delivery
 * location service and returning its flow unchanged, with no mapping, retry or error handling of
 * its own.
 */
package app.checkout.requests

import com.galberio.mobile.android.tracking.changedelivery.data.model.SubmitDeliveryWindowRequest
import com.galberio.mobile.android.util.Resource
import app.service.contract.DeliveryLocationService
import app.deliveraddress.SubmitDcoState
import kotlinx.coroutines.flow.Flow

class DeliveryWindowSubmitterImpl(private val repository: DeliveryLocationService) : DeliveryWindowSubmitter {
    override fun submitDeliveryWindow(request: SubmitDeliveryWindowRequest, trackingNumber: String): Flow<Resource<SubmitDcoState>> {
        return repository.submitDeliveryWindow(request, trackingNumber)
    }
}
