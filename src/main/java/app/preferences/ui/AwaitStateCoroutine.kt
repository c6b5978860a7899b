/*
 * Wraps a SheetState as a suspend function of a CoroutineScope; invoking it shows the sheet and
 * ignores the scope.
 */
package app.preferences.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
class AwaitStateCoroutine(
    private val state: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.show()
    }
}
