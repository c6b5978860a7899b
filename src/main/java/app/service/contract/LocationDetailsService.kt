/*
 * Contract that turns a GetLocationDetailsRequest into a Flow of Resource-wrapped
 * LocationDetailsState values; callers see results only by collecting that Flow.
 */
package app.service.contract

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import locationdetails.LocationDetailsState

interface LocationDetailsService {
    fun getLocationDetails(request: GetLocationDetailsRequest): Flow<Resource<LocationDetailsState>>
}
