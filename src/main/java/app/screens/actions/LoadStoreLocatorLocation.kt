/*
 * Runs the store locator's entry steps: it loads the saved store location, records two tracking
 * events, starts observing the auth token and, when possible, searches for stores near the current
 * location. The search starts only if no drop location is selected, the location filter holds a
 * current location and location permissions are granted. Otherwise the UI type is left as it was.
 * While the device location is requested, the UI shows a loader. The callback then runs the search
 * and switches to the search UI.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.screens.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.storelocator.analytics.StoreLocatorTracking
import app.qrcode2.QrViewModel
import kotlinx.coroutines.CoroutineScope
import location.requestLocation
import com.google.accompanist.permissions.MultiplePermissionsState
import ups.store.tracking.PelvaVikTracker as StoreTracker
import storelocator.StoreLocatorEntryUIState
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState
import storelocator.StoreLocatorUiType

class LoadStoreLocatorLocation(
       private val viewModel: StoreLocatorEvents,
    private val coroutineViewModel: QrViewModel,
           private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val permissionState: MultiplePermissionsState,
    private val locatorState: StoreLocatorState,
    private val locatorUiState: MutableState<StoreLocatorEntryUIState>,



    ) {


     suspend operator fun invoke() {
        viewModel.getMyStoreLocation()
        StoreTracker.trackScreenEvent(1, null)
        StoreLocatorTracking.trackEventOrDefault(
            scenario = 28
        )
        coroutineViewModel.observeAuthToken()

        // If a drop location is already selected, the nearby search is skipped.
        if (locatorState.selectedLocation.value.dropLocationModel == null) {
            locatorState.locationFilter.value.currentLocation?.let { placeModelLatLong ->
                val areLocationPermissionsGranted = hasLocationPermission(context, permissionState)
                if (areLocationPermissionsGranted) {
                  locatorUiState.value = locatorUiState.value.copy(
                        uiType = StoreLocatorUiType.ShouldShowLoaderUi
                    )
                    requestLocation(context, coroutineScope, {lat,lng->
                        viewModel.getStoresListWithInTenMiles(
                            dropLocationAddress = placeModelLatLong,
                            storeLocatorState = locatorState,
                            isFilterUsed = false,
                            storeLocatorEntryUIState = locatorUiState
                        )
                        // The state is read again after the search call, so any fields that call
                        // wrote into locatorUiState are kept and only uiType changes.
                        locatorUiState.value = locatorUiState.value.copy(
                            uiType = StoreLocatorUiType.ShowSearchUi
                        )
                    })
                }
            }
        }
    }
}
