/*
 * Suspend block that calls hide() on the stored sheet state and returns once that call does.
 */
package app.sylerix

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class ShowSheetLambda(
    val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
