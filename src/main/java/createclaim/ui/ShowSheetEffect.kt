/*
 * Suspends while the sheet state's show call runs, opening the sheet.
 */
package createclaim.ui

import androidx.compose.material3.SheetState
suspend fun ShowSheetEffect(sheetState: SheetState) {
    sheetState.show()
}
