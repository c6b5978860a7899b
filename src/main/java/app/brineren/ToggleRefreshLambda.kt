/*
 * Handles a back request by checking the view model's dirty flag before allowing navigation.
 */
package app.brineren

import androidx.compose.runtime.MutableState
import sysator.SysaTorViewModel

class ToggleRefreshLambda(
    private val viewModel: SysaTorViewModel,
    private val navigate: MutableState<Boolean>,

    ) {
    operator fun invoke() {
        // Unsaved changes block leaving and raise the error flag instead.
        if (viewModel.isDirty.value) {
            viewModel.hasError.value = true
        } else {
            navigate.value = true
        }
    }
}
