/*
 * Launches InternationalFormsPdfCoroutine in the view model's scope and calls it with the
 * directory, transaction id and callback, so invoke returns without waiting.
 */
package actions

import androidx.lifecycle.viewModelScope
import app.fws.ship.InternationalFormsPdfCoroutine
import app.fws.ship.LabelDownloadViewModel
import kotlinx.coroutines.launch

class UploadLambda(private val controller: LabelDownloadViewModel) : Function3<String, String, Function2<Any?, Any?, Unit>, Unit> {
    override fun invoke(
        fileDirectory: String,
        transactionId: String,
        callback: Function2<Any?, Any?, Unit>
    ) {
        controller.viewModelScope.launch {
            InternationalFormsPdfCoroutine(controller, fileDirectory, transactionId, callback)()
        }
    }
}
