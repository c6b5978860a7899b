/*
 * Destination content that shows showHomeScreen with only the controller, so neither the entry nor
 * the animation scope reaches the screen.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.showHomeScreen

class ProfileRouteComposable(val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Invoked with the host's Composer and change flags 0, which composes the screen in place.
        val content: @Composable () -> Unit = { showHomeScreen(navController) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
