/*
 * Contract for submitting a delivery-to-location request with its request type, reported as a flow
 * of Resource-wrapped submit states.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.data.model.SubmitDeliverToUPSLocationRequest
import com.galberio.mobile.android.util.Resource
import app.deliveraddress.SubmitDcoState
import kotlinx.coroutines.flow.Flow

interface UpsLocationSubmitter {
    fun submitDeliverToUpsLocation(request: SubmitDeliverToUPSLocationRequest, requestType: String): Flow<Resource<SubmitDcoState>>
}
