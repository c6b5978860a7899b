/*
 * Calls the same ReviewAndPayScreen as ItemRouteContentR, through the alias ReviewScreen, with the
 * same kind of arguments. The back stack entry and scope are not forwarded.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.ShipRouteScreensKt.ReviewAndPayScreen as ReviewScreen

class ItemRouteContentW(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The flag argument is fixed at 0, whatever changed holds.
        ReviewScreen(0, navController, composer, content)
    }
}
