/*
 * Acts as a Boolean callback. False shows a no-location toast. True checks whether device location
 * is enabled, and then either shows a fetching toast and starts ContextTask in the given scope, or
 * shows a failure toast.
 */
package app.ship.ui

import android.content.Context
import android.location.LocationManager
import android.widget.Toast
import androidx.core.location.LocationManagerCompat
import com.galberio.mobile.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.addressbook.viewmodel.ShipPackageViewModel

class LocationCheckHandler(val context: Context, val shipPackageViewModel: ShipPackageViewModel, val coroutineScope: CoroutineScope) : (Boolean) -> Unit {
    override fun invoke(toApiCall: Boolean) {
        if (toApiCall) {
            try {
                // A missing location service fails the cast and lands in the handler below.
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (LocationManagerCompat.isLocationEnabled(locationManager)) {
                    Toast.makeText(context, context.getString(R.string.message_store_location_fetching), Toast.LENGTH_LONG).show()
                    // ContextTask receives the launched coroutine's own scope, so its work is
                    // cancelled along with coroutineScope.
                    coroutineScope.launch { ContextTask(context, shipPackageViewModel).invoke(this) }
                } else {
                    Toast.makeText(context, context.getString(R.string.message_store_location_failure), Toast.LENGTH_LONG).show()
                }
            } catch (e: NullPointerException) {
                // A failure here only prints the stack trace; no toast is shown and nothing is
                // launched.
                e.printStackTrace()
            }
        } else {
            Toast.makeText(context, context.getString(R.string.no_location_available), Toast.LENGTH_LONG).show()
        }
    }
}
