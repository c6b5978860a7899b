/*
 * Fits the map to the store locations when the map has loaded and the sheet lists at least one
 * location, using padding derived from the screen size. The effect restarts whenever a different
 * scope is passed.
 */
package app.locator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storelocator.LocatorMapState
import storelocator.StoreLocatorData
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

@Composable
private fun MapZoomCoroutine(
    state: StoreLocatorState,
    scope: CoroutineScope,
    context: Context,
    events: StoreLocatorEvents,
) {
    LaunchedEffect(scope) {
        val width = context.resources.displayMetrics.widthPixels
        val height = context.resources.displayMetrics.heightPixels
        // Padding is a tenth of the shorter screen side.
        val padding = (if (width > height) height else width) / 10
        val locations = (state.sheetState.value as StoreLocatorData).storeLocatorList
        if (!locations.isNullOrEmpty() &&
            (state.locationFilter.value as LocatorMapState).isMapLoaded
        ) {
            // The fit runs in the caller's scope, so cancelling this effect does not cancel it.
            scope.launch {
                FitMapToDropLocations(state,
                    padding,
                    events).run()
            }
        }
    }
}
