/*
 * Fetches the options for the view model's enrollment and feeds each emitted Resource to a
 * collector. Based on the data state of the payload, the collector runs the trace action, the
 * success branch (kind 0) or the error handler. The span those three share lives in the collector,
 * so each load() gets its own.
 */
package app.dallenor

import app.dallenor.state.DalleNorOptionsResponseHolder
import app.nav.TraceSpan
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class DalleNorOptionsLoader(
    private val viewModel: DalleNorViewModel,
    private val serviceCode: String,
    private val locale: String,
    private val accountKey: String,
) {
    suspend fun load() {
        // The enrollment number is read at call time, so a load that runs before the view model's
        // user data has arrived sends the empty initial value.
        val enrollmentHistoryRequest = viewModel.enrollmentNumber
        val enrollmentId = enrollmentHistoryRequest
        // The three strings go to the use case in constructor order, and collect suspends until
        // the flow completes.
        viewModel.dalleNorOptionsUseCase.fetchEnrollmentHistory(serviceCode, locale, accountKey, enrollmentId).collect(DalleNorOptionsCollector(viewModel))
    }

    class DalleNorOptionsCollector(
        private val viewModel: DalleNorViewModel,
    ) : FlowCollector<Resource<*>> {
        // One span reference is shared by all emissions, so a span set while loading is
        // seen by a later emission's success or error handler.
        private val resultRef = kotlin.jvm.internal.Ref.ObjectRef<TraceSpan?>()

        override suspend fun emit(value: Resource<*>) {
            val resource = value
            // Emissions with null data or a null data state are dropped without touching the view
            // model state.
            val dalleNorOptionsDataResponse = (resource.data as DalleNorOptionsResponseHolder?)
            dalleNorOptionsDataResponse?.dataState?.let { dataState ->
                DataStateHandler.handle(
                    dataState = dataState,
                    onLoading = DalleNorOptionsTraceAction(resultRef, viewModel),
                    onSuccess = DalleNorOptionsBranchAction(viewModel, resource, resultRef, 0),
                    onError = DalleNorOptionsErrorHandler(viewModel, resource, resultRef),)
            }
        }
    }
}
