package app.sylerix

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope

class HideSheetLambda(
    val sheetState: j6_2
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the sheet call returns; run it from a coroutine scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
