package app.service.contract

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsRequest
import flow.s_2

interface LocationsService {
    /**
     * Needs no session store.
     */
    fun getLocations(request: GetLocationsRequest): s_2
}
