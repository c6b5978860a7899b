/*
 * Activity-result callback that turns locator location on only when device location is enabled and
 * permission is held. The result itself is not read, so otherwise nothing changes.
 */
package app.locator

import androidx.activity.result.ActivityResult
import android.content.Context
import location.hasLocationPermission
import location.isLocationEnabled
import storelocator.StoreLocatorEvents

class LocationPermissionHandler(
    private val context: Context,
    private val userEvents: StoreLocatorEvents,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (isLocationEnabled(context) &&
            hasLocationPermission(context)
        ) {
            userEvents.setLocationEnabled(true)
        }
    }
}
