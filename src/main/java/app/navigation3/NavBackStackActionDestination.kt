/*
 * Renders the known-case upgrade screen. UpgradeToUpsGroundGraph registers it under
 * UPSUpgradeDestination.UpgradeToUPSGroundKnown with the graph's controller and callback, which
 * invoke forwards unchanged along with the entry.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.UpgradeToUpsGroundDestinations
import app.navigation2.intValueOf

class NavBackStackActionDestination(
    val controller: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // shl 3 then and 896 shifts bits 16, 32 and 64 up to 128, 256 and 512 and drops the rest;
        // 112 becomes 896, and 16 becomes 128.
        UpgradeToUpsGroundDestinations.UpgradeToUpsGroundKnownScreen(
            intValueOf(changed, scope, "\$this\$composable", entry, "navBackStackEntry") shl 3 and 896,
            entry,
            controller,
            composer,
            content
        )
    }
}
