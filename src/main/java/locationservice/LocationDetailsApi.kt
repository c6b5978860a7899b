/*
 * Declares how callers fetch location details as a flow of Resource-wrapped LocationDetailsState
 * values.
 */
package locationservice

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import locationdetails.LocationDetailsState

interface LocationDetailsApi {
    /**
     * Callers collect the returned Flow to receive each Resource emission.
     */
    fun fetchLocationDetails(request: GetLocationDetailsRequest): Flow<Resource<LocationDetailsState>>
}
