/*
 * Lets the navigator draw TrackingScreens.showSnackBarScreen as a destination body, from the
 * controller and content callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.TrackingScreens

class NavContentRouteS(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // A constant 0 takes the flag position regardless of changed, and only the controller,
        // composer and callback are forwarded.
        TrackingScreens.showSnackBarScreen(0,navController,composer,content)
    }
}
