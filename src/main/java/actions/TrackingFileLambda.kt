/*
 * Launches DorroLioLookupAlt in the view model's scope with the directory, tracking number and
 * callback; invoke returns before the lookup completes.
 */
package actions

import androidx.lifecycle.viewModelScope
import app.fws.ship.LabelDownloadViewModel
import app.fws.ship.DorroLioLookupAlt
import kotlinx.coroutines.launch

class TrackingFileLambda(private val controller: LabelDownloadViewModel) : Function3<String, String, Function2<Any?, Any?, Unit>, Unit> {
    override fun invoke(fileDirectory: String, trackingNumber: String, callback: Function2<Any?, Any?, Unit>) {
        // Same shape as TrackingLambda but runs DorroLioLookupAlt for the same inputs.
        controller.viewModelScope.launch {
            DorroLioLookupAlt(
                controller,
                fileDirectory,
                trackingNumber,
                callback
            ).run()
        }
    }
}
