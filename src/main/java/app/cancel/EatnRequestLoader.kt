/*
 * Fetches EATN data for a request model through the view model's eATNServiceUseCase and hands each
 * emitted Resource to DataStateHandler. A private collector keeps the view model and builds the
 * handlers for each emission from that view model and the emitted value. Emissions with null data
 * or a null dataState reach no handler.
 */
package app.cancel

import app.jalreno.ResourceResultLambda
import app.jalreno.ResourceStateLambda
import app.screen.compose.DataStateHandler
import app.shipservice.EatnServiceData
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import lookup.CountryLookup

class EatnRequestLoader(
    private val viewModel: LabelCreatedViewModel,
    private val requestModel: GetEATNRequestModel
) {
    suspend fun load() {
        val eatnFlow = viewModel.eATNServiceUseCase.getEatn(requestModel)
        val collector = EatnResultCollector(viewModel)
        // collect suspends until the flow completes, so the view model runs this inside its own
        // launched coroutine.
        eatnFlow.collect(collector)
    }

    private class EatnResultCollector(
        private val viewModel: LabelCreatedViewModel
    ) : FlowCollector<Resource<EatnServiceData>> {
        override suspend fun emit(value: Resource<EatnServiceData>) {
            val data = value.data
            if (data != null) {
                val dataState = data.dataState
                if (dataState != null) {
                    DataStateHandler.handle(
                        dataState,
                        CountryLookup(1, value, viewModel), 
                        ResourceStateLambda(viewModel, value), 
                        ResourceResultLambda(viewModel, value)
                    )
                }
            }
        }
    }
}
