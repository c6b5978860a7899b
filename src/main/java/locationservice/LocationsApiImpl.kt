/*
 * Adapts LocationsService to the LocationsApi contract by forwarding each request unchanged.
 */
package locationservice

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import locationdetails.LocationsState
import app.service.contract.LocationsService

class LocationsApiImpl(val service: LocationsService) : LocationsApi {
    override fun fetchLocations(request: GetLocationsRequest): Flow<Resource<LocationsState>> {
        // Returns the service's flow as is, so its emissions and errors reach the collector
        // unaltered.
        return service.getLocations(request)
    }
}
