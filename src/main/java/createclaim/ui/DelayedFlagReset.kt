/*
 * Suspends until the sheet finishes hiding, and only then sets the flag false.
 */
package createclaim.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun DelayedFlagReset(flag: MutableState<Boolean>, state: SheetState) {
    state.hide()
    flag.value = false
}
