package app.login.ui3

import androidx.compose.material3.j6_2
import coroutines.CoroutineScope

/**
 * Counterpart of ShowSheetCoroutine that calls g instead of d.
 */
internal fun HideSheetCoroutine(sheetState: j6_2): suspend CoroutineScope.() -> Unit = {
    sheetState.g()
}
