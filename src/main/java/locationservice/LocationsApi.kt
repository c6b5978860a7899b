/*
 * Declares how callers fetch locations as a flow of Resource-wrapped LocationsState values.
 */
package locationservice

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import locationdetails.LocationsState

interface LocationsApi {
    /**
     * LocationsApiImpl implements this by delegating to LocationsService.
     */
    fun fetchLocations(request: GetLocationsRequest): Flow<Resource<LocationsState>>
}
