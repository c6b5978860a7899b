/*
 * Starts PdfDocumentSaver in the view model's scope with the directory, transaction id and
 * callback, and returns without waiting for the save.
 */
package actions

import androidx.lifecycle.viewModelScope
import app.fws.ship.LabelDownloadViewModel
import app.fws.ship.PdfDocumentSaver
import kotlinx.coroutines.launch

class DownloadLambda(private val controller: LabelDownloadViewModel) : Function3<String, String, Function2<Any?, Any?, Unit>, Unit> {
    override fun invoke(fileDirectory: String, transactionId: String, callback: Function2<Any?, Any?, Unit>) {
        controller.viewModelScope.launch { PdfDocumentSaver(controller, fileDirectory, transactionId, callback).run() }
    }
}
