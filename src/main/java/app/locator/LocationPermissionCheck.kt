/*
 * Once on entering composition, sets showPermission to true only when four things hold: the
 * address has no latitude, the store sheet lists no locations, the device has location permission,
 * and location services are on. In every other case the flag is left as it was.
 */
package app.locator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import android.content.Context
import com.galberio.mobile.android.core.model.AddressDetails
import location.hasLocationPermission
import location.isLocationEnabled
import storelocator.StoreLocatorData
import storelocator.StoreLocatorState

@Composable
private fun LocationPermissionCheck(
    details: AddressDetails?,
    storeState: StoreLocatorState,
    context: Context,
    showPermission: MutableState<Boolean>,
) {
    LaunchedEffect(Unit) {
        if (details?.latLong?.latitude == null) {
            // Assumes the sheet holds StoreLocatorData; the as cast throws otherwise.
            val locations =
                (storeState.sheetState.value as StoreLocatorData).storeLocatorList
            if (locations.isNullOrEmpty()) {
                if (hasLocationPermission(context) &&
                    isLocationEnabled(context)
                ) {
                    showPermission.value = true
                }
            }
        }
    }
}
