/*
 * Declares the contract for submitting a return-to-sender request for one tracking number,
 * answered as a flow of Resource-wrapped return data.
 */
package usecase2

import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import com.galberio.mobile.android.util.Resource
import app.address.model2.ReturnToSenderData
import kotlinx.coroutines.flow.Flow

interface ReturnToSenderSubmitter {
    fun submitReturnToSender(
        returnToSenderRequest: ReturnToSenderRequest,
        trackingNumber: String
    ): Flow<Resource<ReturnToSenderData>>
}
