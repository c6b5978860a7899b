package app.service.contract

import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import flow.FlowBuilder

/**
 * Fetches enrollments from a request model.
 */
interface EnrollmentsService : UserSessionStore {

    fun fetchEnrollments(request: EnrollmentsRequest): FlowBuilder
}
