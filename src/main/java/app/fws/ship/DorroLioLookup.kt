/*
 * Saves the first label already held in the view model's recovery state through saveLabelImages,
 * or, when none is held, starts a lookup keyed by transactionId that DorroLioCollector collects in
 * viewModelScope.
 */
package app.fws.ship

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import kotlinx.coroutines.launch
import label.ui.DorroLioUiState

class DorroLioLookup(
    private val viewModel: LabelDownloadViewModel,
    private val fileDirectory: String,
    private val transactionId: String,
    private val callback: (String?, String?) -> Unit
) {
    fun run() {
        val response = (viewModel.dorroLioState.value.value as DorroLioUiState).response
        // An absent response, an absent result list or an empty list all lead to the lookup
        // branch.
        val savedLabel = response?.dorroLioResponse?.labelResults?.let { it.firstOrNull() }
        if (savedLabel != null) {
            LabelDownloadViewModel.saveLabelImages(viewModel, savedLabel, fileDirectory, transactionId, callback)
        } else {
            val request = DorroLioRequest()
            // The safe call sets the tracking number only when the nested request object exists.
            request.dorroLioRequest?.trackingNumber = transactionId
            viewModel.viewModelScope.launch {
                DorroLioCollector(viewModel, request, fileDirectory, callback).collect()
            }
        }
    }
}
