package app.home.fmd

import app.account3.FmdViewModel
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState

/** The "To me" driver map's state: the driver's and the destination's positions that the view model loaded, on its map settings. */
internal fun mapToMeFmdUserState(fmdViewModel: FmdViewModel): ToMeFMDUserState {
    val fmd = fmdViewModel.fmdState.value
    val map = fmdViewModel.uiState.value
    val location = fmd.fmdResponse?.response
    return ToMeFMDUserState(
        isLoading = fmd.loading,
        errorCode = if (fmd.error) fmd.errorCode else null,
        driverCoordinates = location?.driverCoordinates,
        destinationCoordinates = location?.destinationCoordinates,
        mapProperties = map.mapProperties,
        mapUiSettings = map.mapUiSettings,
        googleMapOptions = map.mapOptions,
        stopCount = location?.stopCount,
    )
}
