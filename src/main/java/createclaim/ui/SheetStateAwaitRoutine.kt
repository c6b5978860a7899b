package createclaim.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
/**
 * Suspends until the given sheet state's show() finishes.
 */
class SheetStateAwaitRoutine(
    val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
