/*
 * Declares two submissions with the same result shape: one sends a location request and one sends
 * a delivery window, each with a fragment string.
 */
package app.service.contract

import app.deliveraddress.SubmitDcoState
import com.galberio.mobile.android.payment.checkout.data.model.SubmitDeliverToUPSLocationRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.SubmitDeliveryWindowRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface DeliveryLocationService {

    /**
     * Returns a Flow of resources, as submitDeliveryWindow does.
     */
    fun submitUpsLocation(
        request: SubmitDeliverToUPSLocationRequest,
        fragment: String
    ): Flow<Resource<SubmitDcoState>>

    /**
     * Both calls emit Resource<SubmitDcoState>, so one collector can handle the result of either
     * submission.
     */
    fun submitDeliveryWindow(
        request: SubmitDeliveryWindowRequest,
        fragment: String
    ): Flow<Resource<SubmitDcoState>>

}
