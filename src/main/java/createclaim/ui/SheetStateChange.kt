package createclaim.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches the sheet state's suspending change in [scope]. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun launchSheetStateChange(scope: CoroutineScope, sheetState: SheetState) {
    // SheetState changes suspend, so this call only starts the change in scope and returns at
    // once.
    scope.launch { sheetState.hide() }
}
