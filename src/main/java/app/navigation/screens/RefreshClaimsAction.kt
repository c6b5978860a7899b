/*
 * Reloads the claims list in the view model's scope when refreshState holds true, then clears the
 * refreshClaimsList saved-state key.
 */
package app.navigation.screens

import actions3.ClaimsListLoader
import actions3.ClaimsListViewModel
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.launch

class RefreshClaimsAction(
    private val viewModel: ClaimsListViewModel,
    private val backStackEntry: NavBackStackEntry,
    private val refreshState: MutableState<Boolean?>
) {
    operator fun invoke() {
        // Null and false both skip the reload.
        if (refreshState.value == true) {
            viewModel.viewModelScope.launch {
                ClaimsListLoader(viewModel)()
            }
            // Cleared right away, because launch returns before the loader finishes.
            backStackEntry.savedStateHandle["refreshClaimsList"] = null
        }
    }
}
