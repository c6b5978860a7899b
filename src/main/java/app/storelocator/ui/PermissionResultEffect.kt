/*
 * When enabled, tracks a first-time permission event chosen by source, then calls
 * permissionDialogFlag inside the view model's own scope.
 */
package app.storelocator.ui

import androidx.lifecycle.viewModelScope
import app.melronix.viewmodel.StoreLocatorViewModel
import app.storelocator.analytics.StoreLocatorEvent
import app.storelocator.analytics.StoreLocatorTracking
import kotlinx.coroutines.launch

fun PermissionResultEffect(
    enabled: Boolean,
    source: String?,
    viewModel: StoreLocatorViewModel
) {
    if (enabled) {
        // Exact string match; null or any other source falls to the store locator event.
        if (source == "FROM_UNIVERSAL_LOCATOR") {
            StoreLocatorTracking.trackEvent(StoreLocatorEvent.UserIntentLocationFirstTimePermissionShown)
        } else {
            StoreLocatorTracking.trackEvent(StoreLocatorEvent.UserIntentStoreLocatorFirstTimePermissionShown)
        }
        viewModel.viewModelScope.launch {
            viewModel.permissionDialogFlag()
        }
    }
}
