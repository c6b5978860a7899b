package app.ship.ui

import android.content.Context
import app.addressbook.viewmodel.ShipPackageViewModel
import app.hub.ui.ShipCallbacks
import app.support.CurrentLocationUtil
import kotlinx.coroutines.CoroutineScope

class ContextTask(private val context: Context, private val callback: ShipPackageViewModel) {

    /**
     * Declared as an operator invoke, so an instance is called like a function, as
     * contextTask(scope), and the call must come from a coroutine because it suspends.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val mCallback = object : ShipCallbacks {

            override fun onAddressFound(addressInfo: String) {
            }

            override fun onFetchingAddress() {

            }

        }

        // Passes the stored context and the anonymous ShipCallbacks object to CurrentLocationUtil.
        CurrentLocationUtil.requestLocationAddress(context, mCallback)
    }

}
