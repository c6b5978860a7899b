/*
 * Sets the flag to false before hiding the sheet, so the flag already reads false while the hide
 * animation suspends.
 */
package app.home

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
private class HideFlagLambda(
    private val flag: MutableState<Boolean>,
    private val dialogState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        flag.value = false
        dialogState.hide()
    }
}
