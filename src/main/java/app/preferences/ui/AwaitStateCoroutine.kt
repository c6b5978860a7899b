package app.preferences.ui

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope
class AwaitStateCoroutine(
    private val state: j6_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the call on state returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.show()
    }
}
