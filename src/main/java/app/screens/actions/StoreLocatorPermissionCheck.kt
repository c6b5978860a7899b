/*
 * Checks location permissions while the store locator is in its permission-check state. If
 * permissions are granted, it passes the filter's current location to requestLocationIfNeeded. If
 * not, it moves the UI to the permission screen.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.screens.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import com.google.accompanist.permissions.MultiplePermissionsState
import storelocator.StoreLocatorEntryUIState
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState
import storelocator.StoreLocatorUiType

class StoreLocatorPermissionCheck(
    private val locatorUiState: MutableState<StoreLocatorEntryUIState>,
    private val viewModel: StoreLocatorEvents,
    private val locatorState: StoreLocatorState,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val permissionState: MultiplePermissionsState,
) {


     suspend operator fun invoke() {
        // Any other uiType makes this call do nothing, so only the check state triggers it.
        if (locatorUiState.value.uiType == StoreLocatorUiType.CheckLocationPermissionUi) {
            val areLocationPermissionsGranted = hasLocationPermission(context, permissionState)

            if (areLocationPermissionsGranted) {
                // This value may be null, and it is passed on unchanged.
                val placeModelLatLong = locatorState.locationFilter.value.currentLocation

                requestLocationIfNeeded(
                    context = context,
                    viewModel = viewModel,
                    coroutineScope = coroutineScope,
                    locatorState = locatorState,
                    placeModelLatLong = placeModelLatLong,
                    locatorUiState = locatorUiState
                )
            } else {
                // Once the UI leaves CheckLocationPermissionUi, a repeat invoke does nothing until
                // the UI type is set back to the check state. Only uiType changes; the other
                // fields are copied.
                locatorUiState.value =
                    locatorUiState.value.copy(uiType = StoreLocatorUiType.LocationPermissionUi)
            }
        }
    }
}
