/*
 * Destination content that opens documentViewerScreen, giving it the back stack entry first and
 * the controller second.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.documentViewerScreen

/**
 * Holds only the controller, and the entry comes from each invoke call.
 */
class HelpRouteComposable(val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Composes through p3 with change flags 0.
        val content: @Composable () -> Unit = { documentViewerScreen(p2, navController) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
