/*
 * Meets the enrollment contract by handing each request to MembershipEnrollmentService, adding no
 * mapping, caching or headers of its own.
 */
package app.enrollment

import app.service.contract.MembershipEnrollmentService
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentResponse
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class EnrollmentRepositoryImpl (
    private val api: MembershipEnrollmentService
) : EnrollmentRepository {
    /**
     * Returns the service's flow unchanged, so its emissions, and when it runs, depend entirely on
     * enrollMembership.
     */
    override fun enroll(enrollmentRequest: EnrollmentsRequest): Flow<Resource<EnrollmentResponse>> = api.enrollMembership(enrollmentRequest)

}
