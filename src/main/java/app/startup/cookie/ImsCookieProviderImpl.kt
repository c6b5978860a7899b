/*
 * Implements ImsCookieProvider by returning the flow produced by the injected RequestExecutor's
 * executeRequest. It adds no mapping or handling of its own.
 */
package app.startup.cookie

import app.profile.model.ReadUserProfileData
import app.service.contract.RequestExecutor
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

internal class ImsCookieProviderImpl (
    private val imsCookieApi : RequestExecutor
) : ImsCookieProvider {
    override fun invoke() : Flow<Resource<ReadUserProfileData>> =
        imsCookieApi.executeRequest()

}
