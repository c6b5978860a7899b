package app.login.ui3

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
/**
 * Counterpart of ShowSheetCoroutine that calls hide instead of show.
 */
internal fun HideSheetCoroutine(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}
