/*
 * Handles a tap on a named location: runs onStart, adjusts the sheet, then reports a name and a
 * label through onResult.
 */
package app.location.ui

import androidx.compose.material3.BottomSheetScaffoldState
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

suspend fun selectLocationAction(
    onStart: () -> Unit,
    selectedName: String,
    targetName: String,
    sheetController: BottomSheetScaffoldState,
    pendingName: String,
    locations: List<LocationModel>,
    matchLabel: String,
    otherLabel: String,
    onResult: (String, String) -> Unit,
) {
    onStart()
    // Equal names expand the sheet and report pendingName with matchLabel. Otherwise the label is
    // always otherLabel: with selected A, target B and no location selected, the sheet partially
    // expands and B is reported.
    val callMode = if (selectedName == targetName) {
        sheetController.bottomSheetState.expand()
        pendingName
    } else {
        val anySelected = locations.any { it.selected }
        if (anySelected) {
            // When some location is already selected, the sheet is left as it is.
            return onResult(
                targetName,
                if (selectedName == targetName) matchLabel else otherLabel
            )
        } else {
            sheetController.bottomSheetState.partialExpand()
            targetName
        }
    }
    return onResult(
        callMode,
        if (selectedName == targetName) matchLabel else otherLabel
    )
}
