/*
 * A click action that, when rememberRoute is set, first stores route in TextRangeUtil and enables
 * it. With no pending route and no restore flag in AppEnvironmentHolder it pops the back stack.
 * Otherwise it clears the pending route and navigates to the home screen.
 */
package app.tracking.details

import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.HomeDestination

internal class NavigateHomeAction(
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
