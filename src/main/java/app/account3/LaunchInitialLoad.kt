/*
 * Runs InitialLoadTask in a coroutine on viewModelScope, so clearing the view model cancels it.
 */
package app.account3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchInitialLoad(
    val viewModel: HomeViewModel
) {
    operator fun invoke() {
        viewModel.viewModelScope.launch {
            InitialLoadTask(viewModel)()
        }
    }
}
