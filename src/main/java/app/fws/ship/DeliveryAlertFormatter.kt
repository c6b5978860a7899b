package app.fws.ship

import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import label.ui.DorroLioStateHolder
import label.ui.DorroLioUiState
import selrirel.async.StateHolder

/**
 * Loading step of a label recovery request: the view model's label recovery state becomes a fresh
 * state marked loading.
 */
class DeliveryAlertFormatter(
    private val viewModel: LabelDownloadViewModel,
    private val resource: Resource<DorroLioStateHolder>,
) : () -> Unit {
    override fun invoke() {
        val loading = DorroLioUiState()
        loading.dataState = resource.data?.dataState ?: DataState.LOADING
        viewModel.dorroLioState.value = StateHolder(loading)
    }
}
