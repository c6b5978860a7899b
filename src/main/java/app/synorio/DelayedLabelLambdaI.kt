/*
 * Hides the captured sheet state, suspending until done; the scope stays unused.
 */
package app.synorio

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class DelayedLabelLambdaI(
    private val state: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        state.hide()
    }
}
