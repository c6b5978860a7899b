/*
 * Implements the (Boolean) -> Unit callback that receives a drop-location dialog result. invoke
 * always reports completion first. On true it calls saveOrRemoveFavStoreLocator for the previous
 * and then the new drop location, records events 20 and 21, and shows a short snackbar. On false
 * it only records event 22. It reads the current drop locations from the state object and sends
 * every change through the events object.
 */
package app.droplocation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.R.string
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import app.storelocator.analytics.StoreLocatorTracking
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

// Handles the user's choice; on confirm, updates the saved drop locations and shows a success snackbar.
class DropLocationConfirmAction(
    val onCompleted: (Boolean) -> Unit,
    val viewModel: StoreLocatorState,
    val actions: StoreLocatorEvents,
    val dropLocation: DropLocationModel,
    val showSnackbar: (message: String, duration: SnackbarDuration, sentiment: String) -> Unit,
    val context: Context
) : (Boolean) -> Unit {
    override fun invoke(confirmLeave: Boolean) {
        // onCompleted gets false before the branch, whatever confirmLeave is, so the caller hears
        // back on both paths.
        onCompleted.invoke(false)
        if (confirmLeave) {
            // Only the first current drop location is passed, with flag true; a null or empty list
            // skips this call and goes straight to the new location.
            viewModel.locations.value.dropLocations
                ?.firstOrNull()?.let { previousDropLocation ->
                    actions.saveOrRemoveFavStoreLocator(previousDropLocation, true)
                }
            // The new location is passed with flag false after the previous one has been handled,
            // so the two calls keep this order.
            actions.saveOrRemoveFavStoreLocator(dropLocation, false)
            StoreLocatorTracking.trackEvent(
                eventType = 20
            )
            StoreLocatorTracking.trackEvent(
                eventType = 21
            )
            showSnackbar.invoke(
                context.getString(string.text_drop_location_confirmation_cancellation_toast),
                SnackbarDuration.Short,
                "success"
            )
        } else {
            // Declining saves nothing and shows no snackbar.
            StoreLocatorTracking.trackEvent(
                eventType = 22
            )
        }
    }
}
