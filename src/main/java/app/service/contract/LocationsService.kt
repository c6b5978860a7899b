/*
 * Contract with one lookup: a GetLocationsRequest goes in and a Flow of Resource-wrapped
 * LocationsState values comes out, with no session store inherited.
 */
package app.service.contract

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import locationdetails.LocationsState

interface LocationsService {
    fun getLocations(request: GetLocationsRequest): Flow<Resource<LocationsState>>
}
