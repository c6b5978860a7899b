package app.profile3

import androidx.navigation.NavController
import app.account.AccountUserEvent
import androidx.compose.runtime.State
suspend fun prefRefreshAction(
    isPrefDataRefreshRequired: State<Boolean?>?,
    viewModel: AccountUserEvent, navController: NavController
) {
    // Only a true value triggers the refresh; a missing state, null or false value
    // skips it.
    if (isPrefDataRefreshRequired?.value == true) {
        viewModel.callPreferenceApi()
    }
    // Clear the flag so later runs do not refetch preferences.
    navController.currentBackStackEntry?.savedStateHandle?.set("isPrefDataRefreshRequired", false)
}
