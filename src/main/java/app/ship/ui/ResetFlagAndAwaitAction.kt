package app.ship.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
// Clears the flag, then suspends on the sheet state.
suspend fun ResetFlagAndAwaitAction(
    flag: MutableState<Boolean>,
    sheetState: SheetState,
) {
    // The flag is cleared before suspending, so observers see it reset even while the sheet call
    // is still pending.
    flag.value = false
    sheetState.hide()
}
