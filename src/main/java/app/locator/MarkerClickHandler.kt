/*
 * Handles a marker tap. It first passes the event to onMarkerClick, then launches
 * ScrollToSelectedDropLocation with the sheet, view model and list state.
 */
package app.locator

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapmodel.MapEvent
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

class MarkerClickHandler(
    private val callbacks: StoreLocatorEvents,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
    private val viewModel: StoreLocatorState,
    private val listState: LazyListState
) : (MapEvent) -> Unit {
    override operator fun invoke(marker: MapEvent) {
        callbacks.onMarkerClick(marker)
        // ScrollToSelectedDropLocation is launched as a suspend block rather than called directly,
        // and it starts only after onMarkerClick has returned.
        scope.launch(block = ScrollToSelectedDropLocation(
            sheetState,
            viewModel,
            listState
        ))
     }
}
