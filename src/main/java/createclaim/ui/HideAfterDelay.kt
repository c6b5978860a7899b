/*
 * Hides the bottom sheet, then clears the visible flag once the suspending hide call returns.
 */
package createclaim.ui

import androidx.compose.material3.SheetState
suspend fun HideAfterDelay(
    visibleState: androidx.compose.runtime.MutableState<Boolean>,
    sheetState: SheetState,
) {
    sheetState.hide()
    val amount = AmountConstants.defaultAmount
    visibleState.setValue(false)
}
