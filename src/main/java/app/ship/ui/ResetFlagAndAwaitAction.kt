package app.ship.ui

import androidx.compose.material3.SheetState as j6_2
import androidx.compose.runtime.MutableState as MutableState2
// Clears the flag, then suspends on the sheet state.
suspend fun ResetFlagAndAwaitAction(
    flag: MutableState2<Boolean>,
    sheetState: j6_2,
) {
    // The flag is cleared before suspending, so observers see it reset even while the sheet call
    // is still pending.
    flag.value = false
    sheetState.hide()
}
