package app.locator

import androidx.compose.material3.BottomSheetScaffoldState as h0_2
import kotlinx.coroutines.CoroutineScope

class ResetSheetCoroutine(
    
    private val sheetState: h0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the same sheet call as the hide coroutine.
        sheetState.bottomSheetState.hide()
     }
}
