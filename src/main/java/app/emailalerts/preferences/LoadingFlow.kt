/*
 * Serves as a flow body that first emits a loading state, then emits the Resource returned by the
 * repository API call for the given request.
 */
package app.emailalerts.preferences

import app.enrollment.request.ReSendCodeRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(
    private val repository: EnrollmentRepository,
    private val callback: ReSendCodeRequest
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Resource.Loading<Any?>())
        // Emission waits for the call, so collectors always see Loading before the result.
        collector.emit(repository.api.callApi(cached = false) {
            repository.fetchEnrollmentsForRequest(callback)
        })
    }
}
