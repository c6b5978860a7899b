package app.service.contract

import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import kotlinx.coroutines.flow.Flow as FlowBuilder

/**
 * The fragment argument is passed along with the request.
 */
interface ReturnToSenderService {

    fun submitReturnToSender(
        request: ReturnToSenderRequest,
        fragment: String
    ): FlowBuilder<*>
}
