/*
 * Coroutine body that hides the bottom sheet; hide() suspends, so this must run through
 * scope.launch.
 */
package app.locator

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

class HideSheetCoroutine(
    
    private val sheetState: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.bottomSheetState.hide()
     }
}
