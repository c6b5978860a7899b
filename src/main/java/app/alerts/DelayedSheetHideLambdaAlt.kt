/*
 * Behaves like DelayedSheetHideLambda: invoking it in a coroutine suspends while the held sheet
 * hides.
 */
package app.alerts

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class DelayedSheetHideLambdaAlt(val sheetState: SheetState){
    @OptIn(ExperimentalMaterial3Api::class)
     suspend operator fun invoke() {
        sheetState.hide()
    }


}
