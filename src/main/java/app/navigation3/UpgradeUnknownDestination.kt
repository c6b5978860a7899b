/*
 * Renders the unknown-case upgrade screen for a back-stack entry; UpgradeToUpsGroundGraph
 * registers it under UpgradeToUPSGroundUnknown with just the graph's controller.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.UpgradeToUpsGroundDestinations
import app.navigation2.intValueOf

class UpgradeUnknownDestination(
    val controller: NavController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Passes the entry itself plus intValueOf's result and 112; only bits 16, 32 and 64
        // remain, so 72 becomes 64.
        UpgradeToUpsGroundDestinations.UpgradeToUpsGroundUnknownScreen(intValueOf(changed, scope, "\$this\$composable", entry, "navBackStackEntry") and 112, entry, controller, composer)
    }
}
