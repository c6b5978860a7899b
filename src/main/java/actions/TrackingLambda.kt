/*
 * Starts DorroLioLookup in the view model's scope with the directory, tracking number and
 * callback, so it is cancelled when the view model is cleared.
 */
package actions

import androidx.lifecycle.viewModelScope
import app.fws.ship.LabelDownloadViewModel
import app.fws.ship.DorroLioLookup
import kotlinx.coroutines.launch

class TrackingLambda(private val controller: LabelDownloadViewModel) : Function3<String, String, Function2<Any?, Any?, Unit>, Unit> {
    override fun invoke(fileDirectory: String, trackingNumber: String, callback: Function2<Any?, Any?, Unit>) {
        controller.viewModelScope.launch { DorroLioLookup(controller, fileDirectory, trackingNumber, callback).run() }
    }
}
