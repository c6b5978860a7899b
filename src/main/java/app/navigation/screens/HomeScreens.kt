package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.account3.HomeViewModel
import app.home.HomeScreen

// The router of Destination.WhatsNewScreen (moved here from DestinationScreens.kt, which is not in
// the build yet).

@Composable
fun homeScreenWithRefresh(
    navController: NavController,
    entry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<HomeViewModel>()

    // The refresh flags are true when their keys exist in this entry's saved state, whatever value
    // they hold, and they are not removed here.
    HomeScreen(
        navController,
        viewModel,
        entry.savedStateHandle.contains("isHomeDataRefreshRequired"),
        entry.savedStateHandle.contains("isWhatsNewRefreshRequired")
    )
}
