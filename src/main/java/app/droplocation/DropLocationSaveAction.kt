/*
 * Provides a no-argument callback that sets the given drop location through setAsMyStore. It
 * records event 30 before that call and event 31 after it, then shows a short success snackbar
 * with a localized message.
 */
package app.droplocation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.storelocator.analytics.StoreLocatorTracking
import com.galberio.mobile.android.R.string
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import storelocator.StoreLocatorEvents

class DropLocationSaveAction(
    val actions: StoreLocatorEvents,
    val dropLocation: DropLocationModel,
    val showSnackbar: (message: String, duration: SnackbarDuration, sentiment: String) -> Unit,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        StoreLocatorTracking.trackEvent(
            eventType = 30
        )
        // If this call throws, event 30 has already been recorded, while event 31 and the snackbar
        // are skipped.
        actions.setAsMyStore(dropLocation)
        StoreLocatorTracking.trackEvent(
            eventType = 31
        )
        showSnackbar.invoke(
            context.getString(string.text_save_location_toast),
            SnackbarDuration.Short,
            "success"
        )
    }
}
