/*
 * Renders redeliverToAddressScreen for a back-stack entry, forwarding the entry, the held
 * controller and the three-argument callback given at construction.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.redeliverToAddressScreen
import app.navigation2.intValueOf

class NavBackStackContentDestination(
    val controller: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The intValueOf result is masked with 112 before use, so only bits 16, 32 and 64 reach
        // the screen; 255 arrives as 112.
        redeliverToAddressScreen(
            intValueOf(changed, scope, "\$this\$composable", entry, "navBackStackEntry") and 112,
            entry,
            controller,
            composer,
            content
        )
    }
}
