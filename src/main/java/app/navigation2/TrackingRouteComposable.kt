/*
 * Destination content that shows pickAddressFromContactScreen with the controller and the current
 * back stack entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.pickAddressFromContactScreen

class TrackingRouteComposable(val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Invoked with the host's Composer and change flags 0 to compose the screen in place,
        // while p1 and p4 go unused.
        val content: @Composable () -> Unit = { pickAddressFromContactScreen(navController, p2) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
