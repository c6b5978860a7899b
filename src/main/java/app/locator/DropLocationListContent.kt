/*
 * Draws one map marker for each entry in the view model's location list, numbering them from 1 in
 * list order, and draws nothing when the list is null.
 */
package app.locator

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import com.galberio.mobile.android.pelvavik.storelocatore.model.LocationType
import mapmodel.MapEvent
import marker.LocationMarker
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

@Composable
fun DropLocationListContent(
    viewModel: StoreLocatorState,
    callbacks: StoreLocatorEvents,
    onLocationClick: (MapEvent) -> Boolean
) {
    val locations = viewModel.locations.value
    // Each entry also reports to the callbacks that the nearby list is not empty.
    locations.storeLocatorList?.forEachIndexed { index, location ->
        callbacks.setNearbyEmptyViewValue(false)
        // Missing coordinates fall back to 0.0, the type to LocationType.Other, and the selected
        // and my-store flags to false; the label is index + 1, so the third entry shows "3".
        LocationMarker(
            location.isSelected ?: false,
            LatLng(
                location.addressKeyFormat?.lat?.toDouble() ?: 0.0,
                location.addressKeyFormat?.lng?.toDouble() ?: 0.0
            ),
            (index + 1).toString(),
            onLocationClick,
            location.addressKeyFormat?.locationTypeValue ?: LocationType.Other,
            location.isMyStore ?: false
        )
    }
}
