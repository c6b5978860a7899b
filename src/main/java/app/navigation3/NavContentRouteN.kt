/*
 * Lets the navigator draw changeDeliveryDateScreen as a destination body from the entry and
 * controller, with no content callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.changeDeliveryDateScreen

class NavContentRouteN(
    val navController: NavController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Only bits 4–6 of changed pass through, left unshifted; for example, changed 0x72 becomes
        // 0x70.
        changeDeliveryDateScreen(changed and 0x70,backStackEntry,navController,composer)
    }
}
