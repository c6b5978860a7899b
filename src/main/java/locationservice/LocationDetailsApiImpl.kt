/*
 * Adapts LocationDetailsService to the LocationDetailsApi contract by passing each request to it
 * unchanged.
 */
package locationservice

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import locationdetails.LocationDetailsState
import app.service.contract.LocationDetailsService

class LocationDetailsApiImpl(val service: LocationDetailsService): LocationDetailsApi {
    override fun fetchLocationDetails(request: GetLocationDetailsRequest): Flow<Resource<LocationDetailsState>> {
        // Returns the service's flow directly, with no mapping, caching or error handling, so its
        // emissions pass straight through to the collector.
        return service.getLocationDetails(request)
    }
}
