/*
 * Hides the sheet and clears the busy flag only after hide returns, so the flag stays set while
 * the sheet closes.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class ResetBusyFlagLambda(
    private val isBusy: MutableState<Boolean>,
    private val viewModel: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.hide()
        isBusy.value = false
    }
}
