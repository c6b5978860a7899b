/*
 * Holds a sheet state; invoking it from a coroutine suspends while that sheet hides.
 */
package app.alerts

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class DelayedSheetHideLambda(val sheetState: SheetState) {
    @OptIn(ExperimentalMaterial3Api::class)
     suspend operator fun invoke() {
        sheetState.hide()
    }


}
