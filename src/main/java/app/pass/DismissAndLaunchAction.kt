package app.pass

import androidx.compose.material3.SheetState
import app.account3.HomeViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Click handler that sends false to the view model, clears the shared flag and then launches
 * state.hide() in the given scope.
 */
class DismissAndLaunchAction(
    val viewModel: HomeViewModel,
    val flag: Ref.BooleanRef,
    val scope: CoroutineScope,
    val state: SheetState
) : () -> Unit {
    override fun invoke() {
        viewModel.setSheetVisible(false)
        // The flag is cleared before the coroutine starts, so it is already false when hide() runs.
        flag.element = false
        (CoroutineLauncher.launch(scope) { state.hide() })
    }
}
