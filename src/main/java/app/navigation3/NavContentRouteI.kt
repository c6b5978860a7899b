/*
 * Lets the navigator draw changeDeliveryUnknownScreen as a destination body from the entry and
 * controller, with no content callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.changeDeliveryUnknownScreen

class NavContentRouteI(
    val navController: NavController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The mask keeps bits 4–6 of changed where they are and clears the rest; for example,
        // changed 0x35 becomes 0x30.
        changeDeliveryUnknownScreen(changed and 0x70,backStackEntry,navController,composer)
    }
}
