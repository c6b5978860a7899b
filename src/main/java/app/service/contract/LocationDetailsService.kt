package app.service.contract

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest
import kotlinx.coroutines.flow.Flow as s_2

interface LocationDetailsService {
    /**
     * Needs no session store.
     */
    fun getLocationDetails(request: GetLocationDetailsRequest): s_2<*>
}
