/*
 * Suspends until the held bottom sheet state finishes hiding when invoked.
 */
package app.synorio

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
class DelayedSheetShower(
    private val sheetState: SheetState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        this.sheetState.hide()
    }
}
