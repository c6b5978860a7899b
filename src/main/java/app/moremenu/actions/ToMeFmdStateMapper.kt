/*
 * Maps an FmdViewModel's state holder and UI state into one ToMeFMDUserState, reading each value
 * once at call time.
 */
package app.moremenu.actions

import app.account3.FmdViewModel
import app.support.CoordinateValidator
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState

fun toUserState(input: FmdViewModel): ToMeFMDUserState {
    val stateHolder = input.fmdStateHolder.value
    val ui = input.uiState.value
    val location = stateHolder.fmdResponse?.response
    val rawDriverLoc = location?.driverCoordinates
    val rawDestLoc = location?.destinationCoordinates
    // Both coordinates are kept only if both are present and the validator accepts them as a pair.
    // Otherwise both become null together, while stopCount still comes from the response.
    val isValidLocation =
        rawDriverLoc != null && rawDestLoc != null && CoordinateValidator.areValidLocations(
            rawDriverLoc,
            rawDestLoc,
        )
    val driverLocation = if (isValidLocation) rawDriverLoc else null
    val destinationLocation = if (isValidLocation) rawDestLoc else null
    return ToMeFMDUserState(
        loading = stateHolder.loading,
        errorCode = stateHolder.errorCode,
        driverLocation = driverLocation,
        destinationLocation = destinationLocation,
        shipmentsVisible = ui.shipmentsVisible,
        hasPermission = ui.hasPermission,
        showBanner = ui.showBanner,
        stopCount = location?.stopCount,
    )
}
