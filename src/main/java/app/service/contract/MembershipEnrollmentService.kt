/*
 * Declares enrolling a membership from an EnrollmentsRequest, the same request type the
 * enrollments fetch takes, streaming an EnrollmentResponse wrapped in Resource.
 */
package app.service.contract

import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentResponse

interface MembershipEnrollmentService : UserSessionStore {

    fun enrollMembership(request: EnrollmentsRequest): Flow<Resource<EnrollmentResponse>>
}
