package app.emailalerts.preferences

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading state, then the result of cancelEnrollment run through the API wrapper.
 */
class LoadResourceFlow(private val repository: EnrollmentRepository, private val key: String) {
    /**
     * Collectors see Loading first, then exactly one result; the request is made only when this
     * runs.
     */
    suspend operator fun invoke(it: FlowCollector<Resource<*>>) {
        it.emit(Resource.Loading<Any?>())
        // callApi receives the call as a lambda and returns the Resource that is emitted below.
        val resource = repository.api.callApi {
            repository.cancelEnrollment(key)
        }
        it.emit(resource)
    }
}
