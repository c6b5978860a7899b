/*
 * Starts a SysaTorLaunchBlock through CoroutineLauncher in the view model's own scope, then marks
 * the view model as initialized.
 */
package app.synorio

import androidx.lifecycle.viewModelScope
import sysator.SysaTorLaunchBlock
import sysator.SysaTorViewModel
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineLauncher as h_2
class ViewModelLaunchInitializer(
    private val viewModel: SysaTorViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        h_2.launch(
            this.viewModel.viewModelScope,
            null,
            null,
            SysaTorLaunchBlock(this.viewModel, null),
            3,
        )
        // The flag is set as soon as the launch call returns.
        this.viewModel.initialized = true
    }
}
