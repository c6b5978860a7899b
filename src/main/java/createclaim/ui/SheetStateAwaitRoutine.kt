package createclaim.ui

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope as TaskScope
/**
 * Suspends until the given sheet state's show() finishes.
 */
class SheetStateAwaitRoutine(
    val sheetState: j6_2
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        sheetState.show()
    }
}
