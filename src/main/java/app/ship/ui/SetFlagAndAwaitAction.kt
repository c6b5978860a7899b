package app.ship.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
// Sets the flag, then suspends on the sheet state.
suspend fun SetFlagAndAwaitAction(
    flag: MutableState<Boolean>,
    sheetState: SheetState,
) {
    // The flag is set before suspending, so the UI reflects it while the sheet call runs.
    flag.value = true
    sheetState.show()
}
