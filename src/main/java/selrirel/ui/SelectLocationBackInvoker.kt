/*
 * Runs the view model's callback stored under SELECT_LOCATION_LIST_BACK_TAG if one is registered,
 * and otherwise invoking this does nothing.
 */
package selrirel.ui

import selrirel.SelriRelDetailsState
import app.hold.TealiumTag

internal class SelectLocationBackInvoker(private val viewModel: SelriRelDetailsState) {
    suspend operator fun invoke() {
        val callback = viewModel.dalleNorTealiumUtil.callbacks[TealiumTag.SELECT_LOCATION_LIST_BACK_TAG]
        if (callback != null) {
            callback.invoke()
        }
    }
}
