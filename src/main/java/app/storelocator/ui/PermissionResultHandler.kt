/*
 * Callback for the result map from the system permission dialog, which maps each permission name
 * to whether it was granted. If any entry is granted, it logs LocationEnabled. Then, if device
 * location is off, it only sets grantedState to true and returns; otherwise it refreshes the view
 * model's location state and calls onResult(false). If nothing is granted, including when the map
 * is empty, it logs LocationDisabled, refreshes, and calls onResult(true).
 */
package app.storelocator.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.melronix.viewmodel.LocationPermissionViewModel
import location.isLocationEnabled
import storelocator.StoreLocatorEvents
import app.storelocator.analytics.StoreLocatorTracking

/**
 * Handles location permission result from the system permission dialog.
 */
class PermissionResultHandler(
    private val context: Context,
    private val permissionHelper: LocationPermissionViewModel,
    private val onResult: (ignoredAll: Boolean) -> Unit,
    private val grantedState: MutableState<Boolean>
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(permissions: Map<String, Boolean>) {
        val hasPermission = permissions.values.any { it }
        if (hasPermission) {
            StoreLocatorTracking.trackEventOrDefault(
                StoreLocatorEvents.LocationEnabled
            )
            if (!isLocationEnabled(context)) {
                grantedState.value = true
                return
            }

            permissionHelper.refreshLocationState()
            onResult(false)
            return
        }

        StoreLocatorTracking.trackEventOrDefault(
            StoreLocatorEvents.LocationDisabled
        )
        permissionHelper.refreshLocationState()
        onResult(true)
    }
}
