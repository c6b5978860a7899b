/*
 * Lets the navigator draw TrackingScreens.trackingDetailsScreen as a destination body, forwarding
 * the entry, controller, composer and content callback unchanged.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.TrackingScreens

class NavContentRouteB(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Bits 4–6 of changed are shifted into bits 7–9 and all other bits are masked off; for
        // example, changed 0x50 becomes 0x280.
        TrackingScreens.trackingDetailsScreen(changed shl 3 and 0x380,backStackEntry,navController,composer,content)
    }
}
