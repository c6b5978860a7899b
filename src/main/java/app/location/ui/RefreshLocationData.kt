/*
 * Refreshes the map's permission state, then sets the map style for the dark or light theme.
 */
package app.location.ui

import app.pickup2.PickUpUpsLocationViewModel as PickUpLocationViewModel
import com.google.accompanist.permissions.PermissionState
suspend fun refreshLocationData(
    mapState: PermissionState,
    viewModel: PickUpLocationViewModel,
    isDarkTheme: Boolean,
) {
    mapState.refresh()
    viewModel.setDarkMapStyle(isDarkTheme)
}
