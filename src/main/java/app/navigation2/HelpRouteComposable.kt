package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.screens.DestinationScreens

/**
 * Destination content that opens documentViewerScreen with the back stack entry and the
 * controller.
 */
class HelpRouteComposable(val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Route arguments reach the viewer only through the entry passed here.
        DestinationScreens.documentViewerScreen(p2, navController)
    }

}
