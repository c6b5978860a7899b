/*
 * Lets the navigator draw TrackingScreens.sysaTorScreen as a destination body, forwarding the
 * entry, controller, composer and content callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.TrackingScreens

class NavContentRouteF(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The shift by 3 and the mask 0x380 keep only bits 4–6 of changed, placed at bits 7–9; for
        // example, changed 0x10 becomes 0x80.
        TrackingScreens.sysaTorScreen(changed shl 3 and 0x380,backStackEntry,navController,composer,content)
    }
}
