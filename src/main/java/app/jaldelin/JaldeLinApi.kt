/*
 * Declares how callers observe one JaldeLin request for a tracking number as a Flow of
 * Resource-wrapped view-model states.
 */
package app.jaldelin

import app.address.correction.JaldeLinViewModel
import com.galberio.mobile.android.tracking.jaldelin.model.JaldeLinRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface JaldeLinApi {
    /**
     * JaldeLinRepository emits loading and then one result, sending includeGps as the
     * regionalValidation header.
     */
    fun observeJaldeLin(
        jaldeLinRequest: JaldeLinRequest,
        trackingNumber: String,
        includeGps: Boolean
    ): Flow<Resource<JaldeLinViewModel>>
}
