/*
 * Defines how a JaldeLin correction is fetched for a request and tracking number, as a flow of
 * Resource-wrapped view models with an option to force a server lookup.
 */
package jaldelin

import app.address.correction.JaldeLinViewModel
import com.galberio.mobile.android.tracking.jaldelin.model.JaldeLinRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
interface JaldeLinRepository {
    fun fetchCorrection(
        request: JaldeLinRequest,
        trackingNumber: String,
        forceServerLookup: Boolean,
    ): Flow<Resource<JaldeLinViewModel>>
}
