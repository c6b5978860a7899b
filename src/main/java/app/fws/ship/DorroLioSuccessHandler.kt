package app.fws.ship

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.launch
import label.ui.DorroLioStateHolder
import label.ui.DorroLioUiState
import selrirel.async.StateHolder

/**
 * Success step of a label recovery request: stores the response in the view model's label recovery
 * state, then saves the first recovered label under recoveryKey (the file directory) for the
 * request's tracking number and reports the saved paths to onResult.
 */
class DorroLioSuccessHandler(
    private val viewModel: LabelDownloadViewModel,
    private val labelRequest: DorroLioRequest,
    private val resource: Resource<DorroLioStateHolder>,
    private val recoveryKey: String,
    private val onResult: (String, String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val uiState = DorroLioUiState()
        resource.data?.response?.let { uiState.response = it }
        uiState.dataState = resource.data?.dataState
        viewModel.dorroLioState.value = StateHolder(uiState)
        val label = uiState.response.dorroLioResponse?.labelResults?.let { it.firstOrNull() } ?: return
        val trackingNumber = labelRequest.dorroLioRequest?.trackingNumber ?: ""
        viewModel.viewModelScope.launch {
            LabelDownloadViewModel.saveLabelImages(viewModel, label, recoveryKey, trackingNumber) { labelPath, imagePath ->
                onResult(labelPath ?: "", imagePath ?: "")
            }
        }
    }
}
