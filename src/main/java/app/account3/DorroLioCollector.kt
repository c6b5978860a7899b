/*
 * Requests label recovery for every tracking number in turn. Each emitted state goes into the
 * results or failed list through DorroLioFlowCollector, and invoke shares both lists with it. Once
 * all numbers are processed, any results are flattened and exported as one batch. Otherwise the
 * first failure is published to the view model's DorroLio state.
 */
package app.account3

import selrirel.async.StateHolder
import app.delivery4.DorroLioAction
import app.screen.compose.DataStateHandler
import app.support.exportLabels
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import label.ui.DorroLioStateHolder
import label.ui.DorroLioUiState

class DorroLioCollector(
    val trackingNumbers: ArrayList<String>,
    val source: String,
    val viewModel: HomeViewModel,
    val onResult: Function2<String, String, Unit>
) {
    suspend operator fun invoke() {
        var hasInitialState: Boolean
        val allResults = arrayListOf<DorroLioUiState>()
        val firstError = arrayListOf<DorroLioUiState>()
        for (trackingNumber in trackingNumbers) {
            val dorroLioRequest = DorroLioRequest()
            dorroLioRequest.dorroLioRequest?.trackingNumber =
                trackingNumber

            // collect suspends until this number's flow completes, so the requests run one after
            // another.
            viewModel.groupDeliveredByEndTime.recoverLabel(dorroLioRequest)
                .collect(
                    DorroLioCollector.DorroLioFlowCollector(
                        results = allResults,
                        failed = firstError,
                        trackingNumber = trackingNumber
                    )
                )
        }
        // Any success wins: failures are not shown if at least one number produced a result.
        hasInitialState = allResults.isNotEmpty()
        if (hasInitialState) {
            // labels are named after the first tracking number and the count
            allResults.mapNotNull { response ->
                response.response?.dorroLioResponse?.labelResults
            }.flatten().let {
                // first() cannot throw here, because a result implies at least one number was
                // requested; for example, three numbers starting with 123 give the name 123-3.
                exportLabels(
                    it,
                    source,
                    "${trackingNumbers.first()}-${trackingNumbers.size}",
                    SubmitPairCallback(allResults, viewModel, onResult)
                )
            }
        } else if (firstError.isNotEmpty()) {
            firstError.first().let { state ->
                viewModel.mutableDorroLioState.value =
                    viewModel.dorroLioState.value.copy(dataState = state)
            }
        }
    }

    class DorroLioFlowCollector(
        val trackingNumber: String,
        val results: MutableList<DorroLioUiState>,
        val failed: MutableList<DorroLioUiState>
    ) : FlowCollector<Resource<*>> {
        /**
         * Emissions whose data or dataState is null are dropped. Loading is ignored, success goes
         * to results, and errors go to failed, tagged with the tracking number.
         */
        override suspend fun emit(value: Resource<*>) {
            (value.data as DorroLioStateHolder?)?.let { stateHolder ->
                stateHolder.dataState?.let { state ->
                    DataStateHandler.handle(
                        dataState = state,
                        onLoading = null,
                        onSuccess = AppendItemAction(results, value),
                        onError = DorroLioAction(failed, trackingNumber, value)
                    )
                }
            }
        }
    }
}
