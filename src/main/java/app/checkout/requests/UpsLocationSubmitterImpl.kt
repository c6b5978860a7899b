/*
 * Submits a delivery-to-location request by passing it and the request type unchanged to the
 * delivery location service's location call and returning that flow as is. It uses the same
 * service type as the delivery window submitter.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.data.model.SubmitDeliverToUPSLocationRequest
import com.galberio.mobile.android.util.Resource
import app.service.contract.DeliveryLocationService
import app.deliveraddress.SubmitDcoState
import kotlinx.coroutines.flow.Flow

class UpsLocationSubmitterImpl(private val repository: DeliveryLocationService) : UpsLocationSubmitter {
    override fun submitDeliverToUpsLocation(request: SubmitDeliverToUPSLocationRequest, requestType: String): Flow<Resource<SubmitDcoState>> {
        return repository.submitUpsLocation(request, requestType)
    }
}
