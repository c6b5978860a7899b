/*
 * Clears the loading state and flag before suspending while the sheet hides, so both stay cleared
 * even if hiding is cancelled.
 */
package app.ui.delivery

import androidx.compose.material3.SheetState
import app.changedelivery.UserDataViewModel
import androidx.compose.runtime.MutableState
class ResetFlagsCoroutine(
    val viewModel: UserDataViewModel,
    val flag: MutableState<Boolean?>,
    val sheetState: SheetState,
) {
    suspend fun run() {
        viewModel.loadingState.value = false
        flag.value = false
        sheetState.hide()
    }
}
