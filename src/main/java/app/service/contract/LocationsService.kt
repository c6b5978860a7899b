package app.service.contract

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsRequest
import kotlinx.coroutines.flow.Flow as s_2

interface LocationsService {
    /**
     * Needs no session store.
     */
    fun getLocations(request: GetLocationsRequest): s_2<*>
}
