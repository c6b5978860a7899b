package app.home

import androidx.navigation.NavController
import app.account3.HomeViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The shortcuts of the home screen's top bar: the marketplace search (the search screen), the
 * voice way finder (the virtual assistant over the home) and tracking (the home's track tab).
 */
object PreferenceSaveLaunchPad {
    fun navigateToMarketPlaceDashBoard(scope: CoroutineScope, navController: NavController) {
        scope.launch { navController.navigate(HomeDestination.SearchScreen) }
    }

    fun navigatToWayFinder(userPreference: UserDataPreference, homeViewModel: HomeViewModel, scope: CoroutineScope, selectedBottomTab: String) {
        scope.launch { homeViewModel.showVirtualAssistant.value = true }
    }

    fun navigateToTracking(navController: NavController, userPreference: UserDataPreference, scope: CoroutineScope, selectedBottomTab: String) {
        scope.launch { navController.navigate(HomeDestination.HomeScreen(tabToLandOn = TRACK_TAB)) }
    }

    /** The home's track tab, as the route's tab to land on names it. */
    const val TRACK_TAB = "trackTab"
}
