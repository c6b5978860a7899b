/*
 * Coroutine body that only calls hide() on the given dialog state; the scope argument is unused.
 */
package app.preferences.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class EnrollmentRefreshCoroutine(private val dialogState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        dialogState.hide()
    }
}
