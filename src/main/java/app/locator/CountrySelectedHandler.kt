/*
 * Handles a country being picked. Picking the country that is already selected only copies it into
 * flagLabel. A new code refetches store data, empties the nearby list and search text, and stores
 * the new selection. It then launches the toggle-flag analytics coroutine and logs the action. The
 * instance is itself a (String) -> Unit, so it can be passed directly as a selection callback.
 */
package app.locator

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import monitoring.LoggerAdapter
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

class CountrySelectedHandler(
    private val callbacks: StoreLocatorEvents,
    private val countryCodes: Array<String>,
    private val countryNames: Array<String>,
    private val viewModel: StoreLocatorState,
    private val searchText: MutableState<String>,
    private val flagEnabled: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val selectedCountry: MutableState<String>,
    private val flagLabel: MutableState<String>,
    private val context: Context
) : (String) -> Unit {
    override operator fun invoke(countryCode: String) {
        // When the same code is picked again, none of the callback requests below run; only the
        // label is refreshed.
        if (selectedCountry.value == countryCode) {
            flagLabel.value = selectedCountry.value
            return
        }
        callbacks.setCountryZoomLevel(false)
        callbacks.getStoreLocatorByLatLng()
        callbacks.getStoreLocatorData(countryCodes, countryNames)
        // The nearby-empty flag is reset and the previous markers are dropped before the new code
        // is stored; clear() is skipped when the list is null.
        viewModel.isNearbyEmpty.value = false
        viewModel.locations.value.storeLocatorList?.clear()
        searchText.value = ""
        // This is set before OpenDropLocation and the analytics coroutine read
        // selectedCountry.value, so both see the new code.
        selectedCountry.value = countryCode
        // The drop-location view is opened only when flagEnabled is false.
        if (!flagEnabled.value) {
            OpenDropLocation(
                viewModel,
                context,
                selectedCountry.value,
                callbacks
            ).invoke()
        }
        scope.launch(block = ToggleFlagAnalyticsCoroutine(selectedCountry))

        LoggerAdapter.beginAction("Find a location - Clicked - Toggle flag to "
                + selectedCountry.value).endAction()

     }
}
