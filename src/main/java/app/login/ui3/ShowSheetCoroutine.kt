package app.login.ui3

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope
/**
 * Returns a block to launch on a scope that calls d on the sheet state.
 */
internal fun ShowSheetCoroutine(sheetState: j6_2): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}
