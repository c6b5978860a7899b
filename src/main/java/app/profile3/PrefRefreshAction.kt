package app.profile3

import androidx.navigation.NavController
import app.account.AccountUserEvent
import androidx.compose.runtime.State as ReadOnlyState
suspend fun prefRefreshAction(
    isPrefDataRefreshRequired: ReadOnlyState<Boolean?>?,
    viewModel: AccountUserEvent, navController: NavController
) {
    // Any non-null value, true or false, triggers the refresh; only a missing state or null value
    // skips it.
    if (isPrefDataRefreshRequired?.value != null) {
        viewModel.callPreferenceApi()
    }
    // The read result is discarded, so this line changes nothing.
    navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("isPrefDataRefreshRequired")
}
