package app.synorio

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope as I_2
/**
 * Only calls d() on the sheet state; any delay comes from the caller.
 */
class DelayedSheetShower(
    private val sheetState: j6_2,
) {
    suspend operator fun invoke(scope: I_2) {
        this.sheetState.hide()
    }
}
