package app.location.ui

import androidx.compose.material3.BottomSheetScaffoldState
/**
 * Suspends on sheetController.bottomSheetState.hide() and returns once that call completes.
 */
suspend fun awaitSheetCollapse(sheetController: BottomSheetScaffoldState) {
    sheetController.bottomSheetState.hide()

}
