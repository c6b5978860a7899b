/*
 * Runs the SPA init request and mirrors each emission into initState. The success and error
 * emissions go to the companion functions of the view model, and the success function also sets
 * sessionId.
 */
package app.spa

import app.checkout3.ResourceState
import app.screen.compose.DataState
import app.screen.compose.DataStateHandler
import app.support.TransIdGenerator
import com.galberio.mobile.android.spa.model.SpaInitRequest
import com.galberio.mobile.android.util.Resource
import pellarel.SpaInitLoadingState
import pellarel.SpaInitState

/**
 * Calls the SPA init API with a fresh transaction id and updates the init state for each emission.
 */
suspend fun initSpaCoroutine(
    viewModel: CountrySelectionViewModel,
    initRequest: SpaInitRequest
) {
    // The id is generated once per call and shared by every emission of this init stream.
    val transId: String = TransIdGenerator.generateTransId()
    viewModel.spaUseCase.initSpa(transId, initRequest)
        .collect { resource: Resource<*> ->
            (resource.data as SpaInitLoadingState?)?.dataState?.let { state: DataState ->
                DataStateHandler.handle(
                    state,
                    {
                        // This replaces initState with a state that carries only the dataState of
                        // the emission, which discards any earlier initResponse or error fields.
                        viewModel.initState.value = ResourceState(SpaInitState().also {
                            it.dataState =
                                (resource.data as SpaInitLoadingState?)?.dataState ?: DataState.LOADING
                        })
                    },
                    { CountrySelectionViewModel.handleInitSuccess(viewModel, resource) },
                    { CountrySelectionViewModel.handleInitError(viewModel, resource) }
                )
            }
        }
}
