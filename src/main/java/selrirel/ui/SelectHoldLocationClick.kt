/*
 * Looks up the view model's callback stored under SELECT_HOLD_LOCATION_SCREEN_TAG and calls it,
 * and skips the call when no entry is registered.
 */
package selrirel.ui

import selrirel.SelriRelDetailsState
import app.hold.TealiumTag

internal class SelectHoldLocationClick(private val viewModel: SelriRelDetailsState) {
    suspend fun click() {
        val callback = viewModel.dalleNorTealiumUtil.callbacks[TealiumTag.SELECT_HOLD_LOCATION_SCREEN_TAG]
        if (callback != null) {
            callback.invoke()
        }
    }

}
