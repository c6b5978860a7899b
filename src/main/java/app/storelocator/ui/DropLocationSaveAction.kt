/*
 * Serves as a no-argument callback that makes the given drop location the user's store. It records
 * the SetAsMyStore analytics event, asks the view model to save the location, then shows a short
 * snackbar with the state "success". All three steps run on every call, in that order. The message
 * is shown without checking what setAsMyStore did.
 */
package app.storelocator.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import storelocator.StoreLocatorEvents
import app.storelocator.analytics.StoreLocatorTracking
import app.melronix.viewmodel.StoreLocatorViewModel
import com.galberio.mobile.android.pelvavik.R
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel

/**
 * Invoked when user chooses to persist the current location as the default store.
 */
class DropLocationSaveAction(
    private val viewModel: StoreLocatorViewModel,
    private val dropLocation: DropLocationModel,
    private val snackbarShower: (text: String, duration: SnackbarDuration, state: String) -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        StoreLocatorTracking.trackEventOrDefault(
            StoreLocatorEvents.SetAsMyStore
        )
        viewModel.setAsMyStore(dropLocation)
        val successMessage = context.getString(R.string.set_as_my_store_success_message)
        snackbarShower(successMessage, SnackbarDuration.Short, "success")
    }
}
