package app.ship.ui

import androidx.compose.material3.SheetState as j6_2
import androidx.compose.runtime.MutableState as MutableState2
// Sets the flag, then suspends on the sheet state.
suspend fun SetFlagAndAwaitAction(
    flag: MutableState2<Boolean>,
    sheetState: j6_2,
) {
    // The flag is set before suspending, so the UI reflects it while the sheet call runs.
    flag.value = true
    sheetState.show()
}
