package app.login.ui3

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope
/**
 * Counterpart of ShowSheetCoroutine that calls hide instead of show.
 */
internal fun HideSheetCoroutine(sheetState: j6_2): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}
