package app.home

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope as TaskScope
import androidx.compose.runtime.MutableState as MutableState2
class ResetStateSuspendLambda(
    val loadingState: MutableState2<Boolean>,
    val drawerState: j6_2
) : suspend (TaskScope) -> Unit {
    /**
     * Clears the loading flag before the drawer call, so the flag is reset even if that call
     * suspends.
     */
    override suspend fun invoke(scope: TaskScope) {
        loadingState.value = false
        drawerState.hide()
    }
}
