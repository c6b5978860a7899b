/*
 * Shows WhatsNewBannerScreen for the WhatsNewDetailScreen destination, taking its banner data from
 * the typed route and its user data from a Hilt-provided HomeViewModel.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.galberio.mobile.android.navigation.destination.Destination
import app.account3.HomeViewModel
import app.home.WhatsNewBannerScreen

class WhatsNewDetailRouteComposable(val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        val it: NavBackStackEntry = p2
        // toRoute decodes the entry's arguments into a Destination.WhatsNewDetailScreen before
        // composition begins, so the banner data is read once for each invoke.
        val of: Destination.WhatsNewDetailScreen = it.toRoute()
        // hiltViewModel sits inside the lambda because it needs a composition, and by default it
        // gets the view model from the current composition's store owner, which inside a NavHost
        // is the back stack entry.
        val content: @Composable () -> Unit = {
        val homeViewModel: HomeViewModel = hiltViewModel()
       // userDataCopy.value is read during composition, so a change to it triggers recomposition
       // only if it is observable state.
       WhatsNewBannerScreen(navController,
            of.whatsNewBannerData,
            homeViewModel.userDataCopy.value,
        homeViewModel
        )
        }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
