package lookup

import app.cancel.LabelCreatedViewModel
import app.checkout3.ResourceState
import app.labelpage.ShipmentUiState
import app.screen.compose.DataState
import app.shipservice.EatnServiceData
import com.galberio.mobile.android.util.Resource

/**
 * The label-created screen's EATN request while it is under way (EatnRequestLoader's loading
 * action, kind 1): the view model's shipment state shows the request loading.
 */
class CountryLookup(
    private val kind: Int,
    private val resource: Resource<EatnServiceData>,
    private val viewModel: LabelCreatedViewModel,
) : () -> Unit {
    override fun invoke() {
        val state = ShipmentUiState(resource.data ?: EatnServiceData())
        state.setDataState(DataState.LOADING)
        viewModel.cancelShipmentState.value = ResourceState(state)
    }
}
