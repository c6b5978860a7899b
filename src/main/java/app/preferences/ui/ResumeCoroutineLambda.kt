package app.preferences.ui

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope

class ResumeCoroutineLambda(
    private val obsoleteStatus: j6_2
) : suspend (CoroutineScope) -> Unit {

    /**
     * Calls g on the stored j6_2 and returns once it completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        obsoleteStatus.g()
    }
}
