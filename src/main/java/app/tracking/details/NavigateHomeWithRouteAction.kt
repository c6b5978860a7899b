/*
 * Stores route in TextRangeUtil when rememberRoute is true. It then pops back if
 * AppEnvironmentHolder has an empty pending route and restoreFlag is false. Otherwise it empties
 * pendingRoute and opens the home screen, with the same body as NavigateHomeAction.
 */
package app.tracking.details

import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.HomeDestination

internal class NavigateHomeWithRouteAction(
    private val navController: NavController,
    private val route: String,
    private val rememberRoute: Boolean
) : () -> Unit {
    override fun invoke() {
        val navController = navController
        if (rememberRoute) {
            TextRangeUtil.value = route
            TextRangeUtil.enabled = true
        }
        if (AppEnvironmentHolder.pendingRoute == "" && !AppEnvironmentHolder.restoreFlag) {
            navController.popBackStack()
        } else {
            AppEnvironmentHolder.get().pendingRoute = ""
            navController.navigate(HomeDestination.HomeScreen())
        }
    }
}
