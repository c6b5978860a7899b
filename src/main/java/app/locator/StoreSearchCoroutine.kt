/*
 * Calls onLocationSelected once per navController, passing the coordinates, city, events,
 * navController and a lambda that opens the store locator through CameraOrAddressCallback with
 * validationTarget and details.
 */
package app.locator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController as m
import app.tracking.details.CameraOrAddressCallback
import com.galberio.mobile.android.core.model.AddressDetails
import storelocator.StoreLocatorEvents

@Composable
private fun StoreSearchCoroutine(
    latitude: Double?,
    longitude: Double?,
    city: String,
    events: StoreLocatorEvents,
    navController: m,
    navTarget: MutableState<String?>,
    validationTarget: MutableState<String>,
    details: AddressDetails?,
) {
    LaunchedEffect(navController) {
        // navTarget is read when the effect starts, so later changes to it do not re-run the call.
        onLocationSelected(latitude, longitude, city,
            navTarget.value, events, navController,
            { CameraOrAddressCallback().openStoreLocator(validationTarget, details) })
    }
}
