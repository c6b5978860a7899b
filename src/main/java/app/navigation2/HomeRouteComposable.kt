/*
 * Destination content that shows homeScreenWithRefresh for the controller and the current back
 * stack entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.homeScreenWithRefresh

class HomeRouteComposable(val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Builds a new lambda on every invoke and composes it at once through the host's Composer
        // with flags 0, ignoring p1 and p4.
        val content: @Composable () -> Unit = { homeScreenWithRefresh(navController, p2) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
