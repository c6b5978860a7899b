package app.location.ui

import androidx.compose.material3.BottomSheetScaffoldState as h0_2
/**
 * Suspends on sheetController.bottomSheetState.hide() and returns once that call completes.
 */
suspend fun awaitSheetCollapse(sheetController: h0_2) {
    sheetController.bottomSheetState.hide()

}
