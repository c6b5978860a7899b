/*
 * Coroutine body that sets visibleState to false and then hides the bottom sheet. The flag changes
 * at once, before the suspending hide() completes.
 */
package app.locator

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ResetFlagCoroutine(
    
    private val visibleState: MutableState<Boolean>,
    private val sheetState: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        visibleState.value = false
        sheetState.bottomSheetState.hide()
     }
}
