/*
 * Runs the correction fetch for the verify screen and pushes successful results into its uiState.
 * verifyAddressCoroutine only returns a suspend block, so nothing runs until a caller launches it
 * in a scope. It collects the repository flow with a VerifyAddressCollector.
 */
package jaldelin.viewmodel

import selrirel.async.StateHolder
import app.address.correction.JaldeLinViewModel
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.tracking.jaldelin.model.JaldeLinRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Fetches the correction for the request and feeds every emitted resource to the collector.
fun verifyAddressCoroutine(
    viewModel: JaldeLinVerifyViewModel,
    correctionInfo: JaldeLinRequest,
): suspend CoroutineScope.() -> Unit = {
    viewModel.jaldeLinUseCase
        .fetchCorrection(
            correctionInfo,
            viewModel.correctionState.trackingNumber,
            viewModel.screen.regionalValidation,
        )
        .collect(VerifyAddressCollector(viewModel))
}

/**
 * Bound to one view model; each emitted resource is checked and may overwrite that model's
 * uiState.
 */
class VerifyAddressCollector(
    private val viewModel: JaldeLinVerifyViewModel
) : FlowCollector<Resource<JaldeLinViewModel>> {

    override suspend fun emit(value: Resource<JaldeLinViewModel>) {
        // A resource without data, or data without a dataState, returns early and leaves uiState
        // unchanged.
        val data = value.data ?: return
        val state = data.dataState ?: return

        // Only onSuccess is supplied, so other outcomes change nothing here.
        DataStateHandler.handle(
            state,
            onSuccess = {
                with(viewModel) {
                    // Replaces the previous state with the whole emitted model, so the latest
                    // success wins.
                    uiState.value = StateHolder(data)
                }
            }
        )
    }
}
