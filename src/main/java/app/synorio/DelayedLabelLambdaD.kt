/*
 * Suspends until the captured sheet state finishes hiding; the scope argument is unused.
 */
package app.synorio

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class DelayedLabelLambdaD(
    private val state: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        state.hide()
    }
}
