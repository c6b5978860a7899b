package app.locator

import androidx.compose.material3.BottomSheetScaffoldState as h0_2
import kotlinx.coroutines.CoroutineScope

class ShowSheetCoroutine(
    
    private val sheetState: h0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Shows the sheet through its state holder; the call suspends the coroutine.
        sheetState.bottomSheetState.expand()
     }
}
