package app.preferences.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class ResumeCoroutineLambda(
    private val obsoleteStatus: SheetState
) : suspend (CoroutineScope) -> Unit {

    /**
     * Calls show on the stored sheet state and returns once it completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        obsoleteStatus.show()
    }
}
