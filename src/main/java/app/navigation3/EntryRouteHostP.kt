/*
 * Renders the ship home screen using only navController. The back stack entry, scope and incoming
 * flags are all ignored.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.ShipHomeScreen

class EntryRouteHostP(
    @JvmField val navController: NavHostController
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // A constant 0 is passed as the flag argument, whatever changed holds.
        ShipHomeScreen(navController, composer, 0)
    }
}
