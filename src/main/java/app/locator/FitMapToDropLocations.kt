/*
 * Fits the map camera around the stores in the current sheet list. Only stores with both
 * coordinates are added to the bounds. The camera work happens only while the sheet state reports
 * success, and that flag is cleared at the end, so each successful load is fitted once.
 */
package app.locator

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import maps.BoundsUtils
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

suspend fun fitMapToDropLocations(
    viewModel: StoreLocatorState,
    cameraPadding: Int,
    userEvents: StoreLocatorEvents,
) {
    val bounds = LatLngBounds.builder()

    viewModel.sheetState.value.storeLocatorList?.forEach { store ->
        val latitude = store.addressKeyFormat?.lat?.toDouble()
        // Longitude is read only when latitude parsed, so a store missing either value is left out
        // of the bounds.
        val longitude = latitude?.let { store.addressKeyFormat?.lng?.toDouble() }
        val firebaseLatLng = if (latitude != null && longitude != null) {
            LatLng(latitude, longitude)
        } else {
            null
        }
        if (firebaseLatLng != null) {
            bounds.include(firebaseLatLng)
        }
    }

    if (viewModel.sheetState.value.isSuccess) {
        val cameraPositionState = viewModel.locationFilter.value.cameraPositionState

        try {
            // build() throws IllegalStateException when no point was included, for example when
            // the list is empty or null, and the catch below only prints that.
            val latLngBounds = bounds.build()

            // When there is one store, or all stores share a point, the bounds collapse to a
            // single point, so the search focus moves there instead of animating.
            if (latLngBounds.northeast == latLngBounds.southwest) {
                userEvents.updateSearchFocus(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude)
            } else {
                // animate suspends until the camera finishes its 10 ms move, so the centre read
                // next comes from the fitted view. A null projection passes nulls on.
                cameraPositionState.animate(
                    BoundsUtils.newLatLngBounds(latLngBounds, cameraPadding),
                    10,
                )
                val latitude = cameraPositionState.projection?.visibleRegion?.latLngBounds?.center?.latitude
                val longitude = cameraPositionState.projection?.visibleRegion?.latLngBounds?.center?.longitude
                userEvents.updateCenterAndInitialPoint(latitude, longitude)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Cleared on every call, including failed or skipped fits.
    viewModel.sheetState.value.isSuccess = false
}
