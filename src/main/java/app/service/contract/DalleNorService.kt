/*
 * Declares one call that submits a DalleNorRequest, which may be null, returning an untyped Flow.
 */
package app.service.contract

import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorRequest
import kotlinx.coroutines.flow.Flow

interface DalleNorService {

    fun submitDalleNor(dalleNor: DalleNorRequest?): Flow<*>
}
