/*
 * Submits a search. It sends one tracking event chosen by the query, marks the search as
 * triggered, then passes the map centre, current locations, query, selected country and sheet
 * control to openFirstLocationType.
 */
package app.locator

import app.storelocator.analytics.StoreLocatorTracking
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

class SearchSubmitAction(
    private val query: String?,
    private val viewModel: StoreLocatorState,
    private val locations: State<List<Any>>,
    private val callbacks: StoreLocatorEvents,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
    private val selectedCountry: MutableState<String>
) : () -> Unit {
    override operator fun invoke() {
        // Here the query is compared with the source constant; a null query or any other value
        // takes the second branch.
        if (query == "FROM_UNIVERSAL_LOCATOR") {
            StoreLocatorTracking.trackEventOrDefault(27, null, 6)
        } else {
            StoreLocatorTracking.trackEventOrDefault(36, null, 6)
        }
        // This is set before openFirstLocationType runs, so that call and any observer of the view
        // model already see a triggered search.
        viewModel.isSearchTriggered.value = true
        // A null query is passed as an empty string.
        openFirstLocationType(
            viewModel.mapCenter.value,
            locations.value,
            query ?: "",
            selectedCountry.value,
            viewModel,
            callbacks,
            scope,
            sheetState
        )
     }
}
