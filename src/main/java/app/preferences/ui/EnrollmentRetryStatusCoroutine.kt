package app.preferences.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that only calls show() on the given dialog state; the scope argument is unused.
 */
internal class EnrollmentRetryStatusCoroutine(private val dialogState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        dialogState.show()
    }
}
