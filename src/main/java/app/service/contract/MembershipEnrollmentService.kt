package app.service.contract

import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import flow.FlowBuilder

/**
 * Enrolls a membership from a request model.
 */
interface MembershipEnrollmentService : UserSessionStore {

    fun enrollMembership(request: EnrollmentsRequest): FlowBuilder
}
