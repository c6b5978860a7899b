/*
 * Shows the tracking payment screen: invoke calls NavArgValidator with the received changed value,
 * scope and entry, then TrackingScreens.showPaymentScreen with the held controller.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.TrackingScreens
import createclaim.ui.NavArgValidator

class SimpleDestinationContent(val controller: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        NavArgValidator.validateNavArgs(changed, scope, "\$this\$composable", entry, "it")
        // The argument order here is controller, composer, then a fixed 0.
        TrackingScreens.showPaymentScreen(controller, composer, 0)
    }
}
