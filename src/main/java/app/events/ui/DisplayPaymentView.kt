package app.events.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.events.EventsViewModel
import app.ui.AppScaffold
import components.TopBar

/**
 * The payment view that IdentityVerificationNavKt's showPaymentViewScreen hosts. No route of the
 * program leads to it and nothing says what it shows, so it is its plainest form: a bar whose back
 * arrow leaves it.
 */
@Composable
fun DisplayPaymentView(
    viewModel: EventsViewModel,
    navController: NavController,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    AppScaffold(topBar = { TopBar(onNavigationClick = { navController.popBackStack() }, onBackClick = { navController.popBackStack() }) }) { }
}
