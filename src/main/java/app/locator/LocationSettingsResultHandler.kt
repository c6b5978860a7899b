/*
 * Handles the return from a location settings activity. It either launches the permission flow
 * again or updates the location-enabled and prompt states.
 */
package app.locator

import androidx.activity.result.ActivityResult
import android.content.Context
import location.checkLocationPermission
import location.hasLocationPermission
import location.isLocationEnabled
import permissions.ActivityLauncherCallback
import permissions.MutableActivityLauncherCallback
import androidx.compose.runtime.MutableState
class LocationSettingsResultHandler(
    private val context: Context,
    permissionLauncherCallback: MutableActivityLauncherCallback,
    private val locationEnabledState: MutableState<Boolean>,
    private val shouldShowLocationPrompt: MutableState<Boolean>,
) : (ActivityResult) -> Unit {
    /**
     * Stored as the ActivityLauncherCallback type; launch() is the only member used.
     */
    private val permissionLauncherCallback: ActivityLauncherCallback = permissionLauncherCallback

    override fun invoke(result: ActivityResult) {
        // -1 is Activity.RESULT_OK. Any other result, or checkLocationPermission returning true,
        // relaunches the permission flow and leaves both states untouched.
        if (checkLocationPermission(context) || result.resultCode != -1) {
            permissionLauncherCallback.launch()
            return
        }

        val hasPermission = hasLocationPermission(context)
        // Location enabled is set only when the device setting reads on; otherwise the
        // prompt is shown again.
        if (hasPermission && isLocationEnabled(context)) {
            locationEnabledState.value = true
            shouldShowLocationPrompt.value = false
        } else {
            shouldShowLocationPrompt.value = true
        }
    }
}
