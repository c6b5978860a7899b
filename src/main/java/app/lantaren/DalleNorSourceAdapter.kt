package app.lantaren

import app.service.contract.DalleNorService
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorRequest
import kotlinx.coroutines.flow.Flow

/**
 * Forwards to DalleNorService without adding headers, state or error mapping.
 */
class DalleNorSourceAdapter(
    private val delegate: DalleNorService
) : DalleNorSource {

    override fun loadDalleNor(request: DalleNorRequest?): Flow<*> {
        // A null request is passed through unchanged.
        return delegate.submitDalleNor(request)
    }
}
