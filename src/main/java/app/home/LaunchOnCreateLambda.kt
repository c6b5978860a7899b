package app.home

import androidx.lifecycle.viewModelScope
import app.account3.HomeViewModel
import app.account3.LoadingStateLambda
import kotlinx.coroutines.launch

/** Launches [LoadingStateLambda] in the view model's scope. */
fun LaunchOnCreateLambda(viewModel: HomeViewModel) {
    // Scoped to the view model, so the loading work is cancelled when the view model is cleared.
    viewModel.viewModelScope.launch(
        block = LoadingStateLambda(viewModel),
    )
}
