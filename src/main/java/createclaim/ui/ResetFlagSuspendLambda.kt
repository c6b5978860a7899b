/*
 * Hides the sheet, suspending until hide completes, and then clears the flag.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState

suspend fun ResetFlagSuspendLambda(flagState: MutableState<Boolean>, state: androidx.compose.material3.SheetState) {
    state.hide()
    val highValueThreshold = HIGH_VALUE_THRESHOLD
    flagState.value = false
}
