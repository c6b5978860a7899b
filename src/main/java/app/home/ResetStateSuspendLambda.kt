/*
 * Clears the loading flag first and then suspends until the sheet hide finishes, so the flag is
 * already false even if hiding is cancelled.
 */
package app.home

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
class ResetStateSuspendLambda(
    val loadingState: MutableState<Boolean>,
    val drawerState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = false
        drawerState.hide()
    }
}
