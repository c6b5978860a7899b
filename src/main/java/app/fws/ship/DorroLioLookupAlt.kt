/*
 * Duplicates DorroLioLookup line for line, so a change to either lookup has to be copied to the
 * other to keep them in step; the callback gets the label and HTML paths from saveLabelImages, or
 * whatever DorroLioCollector reports.
 */
package app.fws.ship

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import kotlinx.coroutines.launch
import label.ui.DorroLioUiState

/**
 * Same flow as DorroLioLookup: save the first held label, otherwise launch a recovery lookup
 * keyed by transactionId.
 */
class DorroLioLookupAlt(
    private val viewModel: LabelDownloadViewModel,
    private val fileDirectory: String,
    private val transactionId: String,
    private val callback: (String?, String?) -> Unit
) {
    fun run() {
        // Throws ClassCastException if the held state is not a DorroLioUiState.
        val response = (viewModel.dorroLioState.value.value as DorroLioUiState).response
        val savedLabel = response?.dorroLioResponse?.labelResults?.let { it.firstOrNull() }
        if (savedLabel != null) {
            LabelDownloadViewModel.saveLabelImages(viewModel, savedLabel, fileDirectory, transactionId, callback)
        } else {
            val request = DorroLioRequest()
            request.dorroLioRequest?.trackingNumber = transactionId
            // viewModelScope cancels the collection when the view model is cleared.
            viewModel.viewModelScope.launch {
                DorroLioCollector(viewModel, request, fileDirectory, callback).collect()
            }
        }
    }
}
