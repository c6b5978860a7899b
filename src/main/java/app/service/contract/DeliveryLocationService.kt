package app.service.contract

import app.deliveraddress.SubmitDcoState
import com.galberio.mobile.android.payment.checkout.data.model.SubmitDeliverToUPSLocationRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.SubmitDeliveryWindowRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow as Flow2
import kotlinx.coroutines.flow.Flow as FlowBuilder

interface DeliveryLocationService {

    /**
     * Returns Flow2, while submitDeliveryWindow returns a FlowBuilder.
     */
    fun submitUpsLocation(
        request: SubmitDeliverToUPSLocationRequest,
        fragment: String
    ): Flow2<Resource<SubmitDcoState>>

    /**
     * Takes a fragment string, the same as submitUpsLocation.
     */
    fun submitDeliveryWindow(
        request: SubmitDeliveryWindowRequest,
        fragment: String
    ): FlowBuilder<Resource<SubmitDcoState>>

}
