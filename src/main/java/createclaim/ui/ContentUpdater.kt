/*
 * Keeps the inner NavHostController in step with the claim flow: the expected route is derived
 * from state.flowStep and compared with the displayed destination before any navigation.
 */
package createclaim.ui

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState
import kotlinx.coroutines.CoroutineScope
import app.eldaren.RouteAction

private class ContentUpdater(
    private val state: CreateClaimState,
    private val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val expectedRoute = stepRouteName(state.flowStep)
        val currentRoute = navController.currentDestination?.route
        // Navigates only when a destination is already shown and differs from the expected one;
        // equal routes are a no-op, so repeated runs add no duplicate entries, and a null current
        // route is left alone.
        if (currentRoute != null && currentRoute != expectedRoute) {
            val navOptions = navOptions(RouteAction(expectedRoute, 1))
            navController.navigate(expectedRoute, navOptions)
        }
    }
}

/** Brings the inner navigation to the route of the flow's current step (CreateClaimScreen's step effect). */
internal suspend fun CoroutineScope.onFlowStepChanged(state: CreateClaimState, navController: NavHostController) =
    ContentUpdater(state, navController).invoke(this)
