package locationservice

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow as g_2
import locationdetails.LocationsState

interface LocationsApi {
    /**
     * Returns a stream of Resource values wrapping LocationsState for the given request.
     */
    fun fetchLocations(request: GetLocationsRequest): g_2<Resource<LocationsState>>
}
