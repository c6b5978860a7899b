/*
 * Renders returnToSenderScreen for a back-stack entry with the held controller, computing its
 * flags argument from intValueOf.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.returnToSenderScreen
import app.navigation2.intValueOf

class SimpleDestinationWrapper(val controller: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Only bits 16, 32 and 64 pass the mask; a value of 50 reaches the screen as 48.
        returnToSenderScreen(intValueOf(changed, scope, "\$this\$composable", entry, "navBackStackEntry") and 112, entry, controller, composer)
    }
}
