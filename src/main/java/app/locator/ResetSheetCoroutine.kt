/*
 * Coroutine body that hides the bottom sheet and suspends until hide() returns; launch it from a
 * CoroutineScope.
 */
package app.locator

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

class ResetSheetCoroutine(
    
    private val sheetState: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.bottomSheetState.hide()
     }
}
