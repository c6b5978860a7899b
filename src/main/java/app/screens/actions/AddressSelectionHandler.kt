/*
 * Decides what the store locator does once an address is picked. When isLocationChanged reports
 * the picked coordinates as differing from the constructor's address, it shows the not-eligible
 * alert and requests stores by latitude and longitude. Otherwise it switches between the
 * closest-store and find-your-store views, based on results that are already loaded.
 */
package app.screens.actions

import android.location.Address
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState
import storelocator.StoreLocatorUiType
import storelocator.StoreLocatorEntryUIState
import storelocator.StoreLocatorData
import androidx.compose.runtime.MutableState

internal class AddressSelectionHandler(
    private val address: Address,
    private val actions: StoreLocatorEvents,
    private val locationState: StoreLocatorState,
    private val uiState: MutableState<StoreLocatorEntryUIState>
) : Function1<Address, Unit> {
    override fun invoke(it: Address) {
        if (isLocationChanged(it.latitude, it.longitude, address)) {
            actions.notEligibleAlert.invoke(it)
            actions.getStoreLocatorByLatLng.invoke(
                it.latitude.toString(),
                it.longitude.toString(),
                "FROM_UPS_STORE_PASS",
                it.countryCode
            )
        } else {
            // Assumes locations currently holds StoreLocatorData; any other value makes this cast
            // throw.
            val locations =
                (locationState.locations.value as StoreLocatorData).storeLocatorList
            if (!locations.isNullOrEmpty()) {
                uiState.value = uiState.value.copy(
                    storeLocatorUi = StoreLocatorUiType.ClosestStoreUi
                )
            } else {
                uiState.value = uiState.value.copy(
                    storeLocatorUi = StoreLocatorUiType.FindYourStoreUi
                )
            }
        }
    }
}
