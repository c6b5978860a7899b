/*
 * Declares submitting a string payload under a key and end time, streaming
 * DeliveryPhotoResponseState in Resource.
 */
package app.service.contract

import app.ixbedor.DeliveryPhotoResponseState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface StringPayloadService {
    fun submitPayload(key: String, endTime: String, payload: String): Flow<Resource<DeliveryPhotoResponseState>>
}
