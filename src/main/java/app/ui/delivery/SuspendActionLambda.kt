/*
 * Suspending action that hides the held sheet state; the coroutine scope argument is ignored.
 */
package app.ui.delivery

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SuspendActionLambda(val owner: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.hide()
    }
}
