/*
 * Fulfils ReturnToSenderSubmitter by forwarding both arguments to ReturnToSenderService with the
 * same method name.
 */
package usecase2

import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import com.galberio.mobile.android.util.Resource
import app.service.contract.ReturnToSenderService
import app.address.model2.ReturnToSenderData
import kotlinx.coroutines.flow.Flow

class ReturnToSenderSubmitterImpl(
    private val delegate: ReturnToSenderService
) : ReturnToSenderSubmitter {
    override fun submitReturnToSender(
        returnToSenderRequest: ReturnToSenderRequest,
        trackingNumber: String
    ): Flow<Resource<ReturnToSenderData>> {
        // The service's flow is returned untouched, so its states and errors reach the collector
        // unchanged.
        return delegate.submitReturnToSender(returnToSenderRequest, trackingNumber)
    }

}
