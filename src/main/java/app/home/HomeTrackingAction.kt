/*
 * Handles a chosen MenuAction on the track tab. It builds a CoreBuilder holding the context,
 * coroutine scope, nav controller and home view model. It then passes the built object, the
 * action, the route, the tracking callback, TabType.TRACK_TAB, the track item and the nav
 * controller to handleMoreOptionAction.
 */
package app.home

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.account3.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import app.support.MenuAction
import app.support.TabType
import com.galberio.mobile.android.core.model.CoreBuilder
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem

class HomeTrackingAction(
    val context: Context,
    val scope: CoroutineScope,
    val navController: NavHostController,
    val homeViewModel: HomeViewModel,
    val route: String,
    val onTrack: (Any?, Any?, Any?) -> Any?,
    val trackItem: HomePageTrackItem
) : (MenuAction) -> Unit {
    override fun invoke(index: MenuAction) {
        val builder = CoreBuilder.Builder<HomeViewModel>(null)
        builder.setContext(context)
        builder.setCoroutineScope(scope)
        builder.setNavHostController(navController)
        builder.viewModel = homeViewModel
        // The cast of onTrack does not check parameter types, so the callback must accept a
        // String, a SnackbarDuration and a String.
        handleMoreOptionAction(
            builder.build(),
            index,
            route,
            onTrack as (String, SnackbarDuration, String) -> Unit,
            TabType.TRACK_TAB,
            trackItem,
            navController
        )
    }
}
