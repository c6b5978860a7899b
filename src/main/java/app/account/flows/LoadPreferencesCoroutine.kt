/*
 * Loads the shared session for the preferences view model. `load` builds a flow from
 * `SharedSessionFetch` over the view model's `startupSetupUseCase` repository, hands upstream
 * exceptions to `SharedSessionErrorEmitter`, and collects each `Resource` with
 * `LoadPreferencesCollector`. The collector passes the resource's `dataState` to
 * `DataStateHandler`, giving it one action each for loading, success and error.
 */
package app.account.flows

import app.melronix.session.SharedSessionErrorEmitter
import app.melronix.session.SharedSessionFetch
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.state3.ResourceData2

object LoadPreferencesCoroutine {

    class LoadPreferencesCollector(
        private val viewModel: LorleLioViewModel
    ) : FlowCollector<Resource<ResourceData2>> {

        override suspend fun emit(resource: Resource<ResourceData2>) {
            // A resource with no data, or data with no `dataState`, is dropped and nothing is
            // dispatched for it.
            resource.data?.dataState?.let {
                DataStateHandler.handle(
                    dataState = it,
                    onLoading = ResourceUpdateAction(resource, viewModel),
                    onSuccess = SharedSessionResultProvider(0, viewModel, resource),
                    onError = PreferenceUpdateCallback(0, viewModel, resource)
                )
            }
        }
    }

    suspend fun load(viewModel: LorleLioViewModel) {
        flow(SharedSessionFetch(viewModel.startupSetupUseCase.repository, null))
            .catch(SharedSessionErrorEmitter(3, null))
            .collect(LoadPreferencesCollector(viewModel))
    }
}
