package app.emailalerts.preferences

import app.enrollment.request.ResendCodeEmailRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading state, then the result of fetchEnrollmentsSummary run through the API wrapper.
 */
class RequestLoadFlow(
    private val repository: EnrollmentRepository,
    private val request: ResendCodeEmailRequest,
) {
    /**
     * Emits Loading and then one result per collection; each run issues a new summary request.
     */
    suspend operator fun invoke(it: FlowCollector<Resource<*>>){
        it.emit(Resource.Loading<Any?>())
        // Despite its type, the resend request is what the summary call receives.
        val resource = repository.api.callApi {
            repository.fetchEnrollmentsSummary(request)
        }
        it.emit(resource)
    }
}
