package app.ui.delivery

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending coroutine body that only calls d() on the owner; the scope argument is never read.
 */
class SuspendActionLambda(val owner: j6_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.hide()
    }
}
