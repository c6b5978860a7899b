/*
 * Implements the repository by delegating each fetch to JaldeLinApi.observeJaldeLin with the same
 * arguments.
 */
package jaldelin

import app.jaldelin.JaldeLinApi
import app.address.correction.JaldeLinViewModel
import com.galberio.mobile.android.tracking.jaldelin.model.JaldeLinRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class JaldeLinRepositoryImpl(
    private val dataSource: JaldeLinApi,
) : JaldeLinRepository {
    override fun fetchCorrection(
        request: JaldeLinRequest,
        trackingNumber: String,
        forceServerLookup: Boolean,
    ): Flow<Resource<JaldeLinViewModel>> {
        // The API's flow is returned as is, with no caching, mapping or error handling added here.
        return dataSource.observeJaldeLin(request, trackingNumber, forceServerLookup)
    }
}
