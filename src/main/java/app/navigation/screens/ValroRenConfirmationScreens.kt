package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.account3.HomeViewModel
import app.accounts.list.ValroRenConfirmationScreen
import com.galberio.mobile.android.navigation.destination.Destination

// The router of Destination.NavigateToValroRenConfirmation (moved here from DestinationScreens.kt,
// which is not in the build yet).

@Composable
fun valroRenConfirmationScreen(
    entry: NavBackStackEntry,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel = hiltViewModel<HomeViewModel>()

    val args = entry.toRoute<Destination.NavigateToValroRenConfirmation>()

    val isAccountLink = args.isAccountLink
    val userName = args.userName
    val accountNumber = args.accountNumber

    ValroRenConfirmationScreen(
        navController = navController,
        showSnackBar = showSnackBar,
        isAccountLinked = isAccountLink,
        userName = userName,
        accountNumber = accountNumber,
        viewModel = viewModel,
    )
}
