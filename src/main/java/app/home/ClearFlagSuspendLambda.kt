/*
 * Clears the shared show-sheet flag first, then suspends until the sheet finishes hiding.
 */
package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.support.AppConfig

@OptIn(ExperimentalMaterial3Api::class)
suspend fun ClearFlagSuspendLambda(
    sheetState: SheetState,
) {
    AppConfig.showSheet.value = false
    sheetState.hide()
}
