/*
 * Declares one call that submits a return-to-sender request with a fragment string, streaming
 * ReturnToSenderData wrapped in Resource.
 */
package app.service.contract

import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import app.address.model2.ReturnToSenderData

interface ReturnToSenderService {

    fun submitReturnToSender(
        request: ReturnToSenderRequest,
        fragment: String
    ): Flow<Resource<ReturnToSenderData>>
}
