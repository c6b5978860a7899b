package createclaim.ui

import androidx.compose.runtime.MutableState as u0_2
import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope

class ResetBusyFlagLambda(
    private val isBusy: u0_2<Boolean>,
    private val viewModel: j6_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is cleared only after d() returns; if it throws, the busy state stays true.
        viewModel.hide()
        isBusy.value = false
    }
}
