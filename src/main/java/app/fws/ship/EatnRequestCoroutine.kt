/*
 * Requests EATN data for one request model. For each emitted Resource whose EatnServiceData has a
 * data state, it forwards that state to DataStateHandler with a type-0 ShipResultAction, which
 * stores the result in optionsState.
 */
package app.fws.ship

import app.sylerix.ActionLambda
import app.sylerix.LoadLambda
import app.screen.compose.DataStateHandler
import app.shipservice.EatnServiceData
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class EatnRequestCoroutine(
    private val viewModel: LabelDownloadViewModel,
    private val eatnRequest: GetEATNRequestModel
) {

    suspend operator fun invoke() {
        viewModel.eATNServiceUseCase.getEatn(eatnRequest)
            .collect(EatnResponseCollector(viewModel))
    }
}

private class EatnResponseCollector(
    private val viewModel: LabelDownloadViewModel
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        val eatnServiceData = value.data as EatnServiceData?
        val dataState = eatnServiceData?.dataState

        // An emission with null data or a null data state is ignored, so no handler runs for it.
        dataState?.let {
            DataStateHandler.handle(
                it,
                ShipResultAction(0, value, viewModel),
                LoadLambda(1, viewModel, value),
                ActionLambda(1, viewModel, value))
        }
    }
}
