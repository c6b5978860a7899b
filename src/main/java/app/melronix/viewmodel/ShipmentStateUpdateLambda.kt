/*
 * Replaces the filter sheet state with a new LocatorMapState built from the view model's current
 * map options, map settings, camera state and Google map options.
 */
package app.melronix.viewmodel

import storelocator.LocatorMapState

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class ShipmentStateUpdateLambda(val viewModel: StoreLocatorViewModel ) {
    suspend operator fun invoke() {
        viewModel.filterSheetState.value = LocatorMapState(
            mapOptions = viewModel.mapOptionsState, mapSettings = viewModel.mapSettingsState,
            cameraState = viewModel.mapCameraState, googleMapOptions = viewModel.googleMapOptions
        )
    }
}
