/*
 * Returns a suspending block that hides the given bottom sheet state.
 */
package app.login.ui3

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
internal fun ShowSheetCoroutine(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}
