package tracking

import androidx.lifecycle.viewModelScope
import app.evtevia.EatnRecoveryViewModel
import app.evtevia.PdfDownloadLambda
import kotlinx.coroutines.launch

/**
 * Runs the PDF download in the view model's scope, so the work is cancelled when the view model is
 * cleared.
 */
class ShareFileAction(
    private val viewModel: EatnRecoveryViewModel
) : Function3<String, String, Function2<Any?, Any?, Any>, Unit> {
    /**
     * The callback is handed to the launched block; the call itself returns at once.
     */
    override fun invoke(fileDirectory: String, trackingNumber: String, callback: Function2<Any?, Any?, Any>) {
        viewModel.viewModelScope.launch { PdfDownloadLambda(viewModel, fileDirectory, trackingNumber, callback as (String, String) -> Unit).invoke() }
    }
}
