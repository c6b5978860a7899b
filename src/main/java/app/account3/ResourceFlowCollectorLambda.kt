/*
 * Collects the enrollments flow from the view model and routes each emission by its ImsCookieData
 * dataState. The collector casts each value to Resource<ImsCookieData> and skips any emission
 * whose data or dataState is null. Otherwise it passes the state to DataStateHandler with three
 * actions, each given the same resource and view model.
 */
package app.account3

import app.preferences.ui.StartupCookieLambda
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import app.state3.ImsCookieData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ResourceFlowCollectorLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.fetchEnrollmentsUseCase()
        flow.collect(DataStateCollector(viewModel))
    }

    class DataStateCollector<T>(private val viewModel: HomeViewModel): FlowCollector<T> {
         override suspend fun emit(value: T) {
            @Suppress("UNCHECKED_CAST")
            val resource = value as Resource<ImsCookieData>
            val data = resource.data as ImsCookieData?
            val dataState = data?.dataState
            dataState?.let {
                DataStateHandler.handle(it, ApplyPresentationStateAction(resource, viewModel), ImsCookieSuccessAction(resource, viewModel), StartupCookieLambda(viewModel, resource))
            }
        }
    }
}
