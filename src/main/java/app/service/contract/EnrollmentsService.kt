/*
 * Declares a fetch of enrollments whose request may be null; the result arrives as EditAddressData
 * wrapped in Resource, and session storage is inherited.
 */
package app.service.contract

import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.preferences.editaddress.domain.models.EditAddressData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface EnrollmentsService : UserSessionStore {

    fun fetchEnrollments(request: EnrollmentsRequest?): Flow<Resource<EditAddressData>>
}
