package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.account3.HomeViewModel

/**
 * The What's New page (Destination.WhatsNewScreen, opened from the More tab's contact card and the
 * app hub): the app's current What's New banner shown by [WhatsNewBannerScreen]. A sign-in that
 * comes back here leaves the two refresh flags: home's data is loaded again, and the user's
 * preference with the What's New version seen is read again for the page.
 */
@Composable
fun HomeScreen(
    navController: NavController,
    homeViewModel: HomeViewModel,
    isHomeDataRefreshRequired: Boolean,
    isWhatsNewRefreshRequired: Boolean
) {
    val context = LocalContext.current
    LaunchedEffect(isHomeDataRefreshRequired, isWhatsNewRefreshRequired) {
        if (isHomeDataRefreshRequired) homeViewModel.refreshHomeData()
        if (isWhatsNewRefreshRequired) homeViewModel.getUserPreference()
    }
    // The banner is read from the app's assets; when it cannot be read there is nothing to show.
    val whatsNewBannerData = homeViewModel.getWhatsNewBanner(context) ?: return
    WhatsNewBannerScreen(navController, whatsNewBannerData, homeViewModel.userDataCopy.value, homeViewModel)
}
