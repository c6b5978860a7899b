/*
 * Renders the requester-info upgrade screen; UpgradeToUpsGroundGraph registers it under
 * UpgradeToUPSGroundRequesterInfo with only the graph's controller.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.UpgradeToUpsGroundDestinations
import app.navigation2.intValueOf

class UpgradeRequesterInfoDestination(val controller: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The flags value is the intValueOf result and 112, so 127 arrives as 112 and 15 arrives
        // as 0.
        UpgradeToUpsGroundDestinations.UpgradeToUpsGroundRequesterInfoScreen(intValueOf(changed, scope, "\$this\$composable", entry, "navBackStackEntry") and 112, entry, controller, composer)
    }
}
