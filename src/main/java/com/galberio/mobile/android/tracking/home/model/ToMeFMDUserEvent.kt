/*
 * Closed set of user events: permission result, fetch by tracking number, map dark-mode and
 * permission-dialog toggles, and a reset.
 */
package com.galberio.mobile.android.tracking.home.model

sealed interface ToMeFMDUserEvent {
    data class UpdateLocationPermission(val isGranted: Boolean) : ToMeFMDUserEvent
    data class FetchFmd(val trackingNumber: String) : ToMeFMDUserEvent
    data class ToggleMapDarkMode(val isInDarkMode: Boolean) : ToMeFMDUserEvent
    data class TogglePermissionDialog(val showDialog: Boolean) : ToMeFMDUserEvent
    data object ResetFmd : ToMeFMDUserEvent
}
