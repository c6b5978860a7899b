package app.navigation.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.account3.HomeViewModel
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebView

// The router of Destination.AdobeBannerWebView (moved here from DestinationScreens.kt, which is not
// in the build yet).

@Composable
fun adobeBannerScreen(
    context: Context?,
    navController: NavController,
    entry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<HomeViewModel>()
    // AppNavHost may hand no context; the page then uses the composition's, as showCardScreen does.
    AdobeBannerWebView(viewModel, context ?: LocalContext.current, navController as NavHostController, entry)
}
