/*
 * Rebuilds the view model's drop location list, marking as selected each item whose parsed
 * coordinates equal the tapped marker's position and clearing the flag on all others.
 */
package app.melronix.viewmodel

import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.maps.model.Marker

class MarkSelectedLocationsAction(
    private val viewModel: StoreLocatorViewModel,
    private val selection: Marker
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val existing = viewModel.dropLocations
        val data = existing.value
        val list = existing.value.locations
        // Publishes a fresh copy instead of mutating items, so collectors of the flow see a new
        // value. A null list stays null.
        viewModel._drop_locations.value =
            data.copy(
                locations =
                    list?.map { item ->
                        val lat = item.addressKeyFormat?.lat?.toDouble()
                        // The longitude is only parsed once the latitude matches.
                        val selected =
                            lat == selection.position.latitude &&
                                item.addressKeyFormat!!.lng?.toDouble() == selection.position.longitude
                        // Coordinates are compared by exact double equality, so any rounding
                        // difference leaves the item unselected.
                        item.copy(isSelected = selected)
                    }?.toMutableList()
            )
    }
}
