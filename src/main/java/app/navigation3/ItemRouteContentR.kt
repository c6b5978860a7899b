/*
 * Renders ReviewAndPayScreen from navController and the callback. The back stack entry, scope and
 * change flags received here are not forwarded.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.ShipRouteScreensKt.ReviewAndPayScreen

class ItemRouteContentR(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The flag argument is a constant 0, so changed never reaches the screen.
        ReviewAndPayScreen(0, navController, composer, content)
    }
}
