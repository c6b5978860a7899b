package createclaim.ui

import androidx.compose.material3.SheetState as j6_2
/**
 * Suspends until the sheet action finishes, so later effect code runs after it.
 */
suspend fun ShowSheetEffect(sheetState: j6_2) {
    sheetState.show()
}
