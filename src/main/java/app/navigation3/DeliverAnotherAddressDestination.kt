/*
 * Renders deliverAnotherAddressScreen for a back-stack entry with the held controller, deriving
 * the screen's flags argument from intValueOf.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.deliverAnotherAddressScreen
import app.navigation2.intValueOf

class DeliverAnotherAddressDestination(val controller: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Only bits 16, 32 and 64 survive the mask; a value of 127 is passed on as 112.
        deliverAnotherAddressScreen(intValueOf(changed, scope, "\$this\$composable", entry, "navBackStackEntry") and 112, entry, controller, composer)
    }
}
