package app.navigation.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.account3.HomeViewModel
import app.analytics.actions.DeliveryDayWebViewDestination as AdobeBannerContent

// The router of Destination.DeliveryDayWebView (moved here from DestinationScreens.kt, which is not
// in the build yet).

@Composable
fun showAdobeBanner(
    context: Context?,
    navController: NavController,
    entry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<HomeViewModel>()
    AdobeBannerContent(viewModel, context ?: LocalContext.current, navController as NavHostController, entry)
}
