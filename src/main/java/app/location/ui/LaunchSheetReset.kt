/*
 * Launches a coroutine that brings a hidden bottom sheet back to partially expanded. If the first
 * controller's sheet is hidden, it also resets the step to the list.
 */
package app.location.ui

import androidx.compose.material3.SheetValue
import androidx.compose.material3.BottomSheetScaffoldState
import app.pickup2.PickUpUpsLocationViewModel as PickUpLocationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pickup.PickUpStep

suspend fun launchSheetReset(
    scope: CoroutineScope,
    sheetController: BottomSheetScaffoldState,
    viewModel: PickUpLocationViewModel,
    sheetState: BottomSheetScaffoldState,
) {
    // The work runs in scope, so this returns before the sheet moves.
    scope.launch {
        // Only the first matching branch runs, and if neither sheet is hidden nothing happens.
        when {
            sheetController.bottomSheetState.currentValue == SheetValue.Hidden -> {
                viewModel.screenStep.value = PickUpStep.LOCATION_LIST
                sheetState.bottomSheetState.partialExpand()
            }
            sheetState.bottomSheetState.currentValue == SheetValue.Hidden -> {
                sheetState.bottomSheetState.partialExpand()
            }
        }
    }
}
