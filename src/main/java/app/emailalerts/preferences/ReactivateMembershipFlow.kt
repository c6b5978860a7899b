package app.emailalerts.preferences

import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMembershipRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading state, then the result of reactivateMembership run through the API wrapper.
 */
class ReactivateMembershipFlow(
    private val repository: EnrollmentRepository,
    private val request: ReActivateMembershipRequest,
) {
    /**
     * Loading is emitted before the call so collectors can show progress; the result follows once
     * callApi returns.
     */
    suspend operator fun invoke(it: FlowCollector<Resource<*>>) {
        it.emit(Resource.Loading())
        // The request object is passed through unchanged.
        val resource = repository.api.callApi {
            repository.reactivateMembership(request)
        }
        it.emit(resource)
    }
}
