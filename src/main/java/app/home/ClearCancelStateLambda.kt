/*
 * Clears the error message and the cancel-in-progress flag, drops both pending-update flags in
 * AppConfig, then hides the sheet last, which suspends until its animation ends.
 */
package app.home

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import app.support.AppConfig
import app.account3.HomeViewModel

private class ClearCancelStateLambda(
    private val viewModel: HomeViewModel,
    private val dialogState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.errorMessage.set(null, "")
        viewModel.setCancelInProgress(false)
        AppConfig.pendingUpdate = false
        AppConfig.pendingUpdateState.value = false
        dialogState.hide()
    }
}
