/*
 * Same as refreshLocationData but for an ActivityLauncherCallback: refresh, then set the map style
 * from isDarkTheme.
 */
package app.location.ui

import app.pickup2.PickUpUpsLocationViewModel as PickUpLocationViewModel
import permissions.ActivityLauncherCallback

suspend fun refreshLocationDataAlt(
    mapState: ActivityLauncherCallback,
    viewModel: PickUpLocationViewModel,
    isDarkTheme: Boolean,
) {
    mapState.refresh()
    viewModel.setDarkMapStyle(isDarkTheme)
}
