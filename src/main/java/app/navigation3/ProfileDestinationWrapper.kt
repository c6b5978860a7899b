/*
 * Renders PersonalInfoScreens.showDashboard as the ProfileScreen destination of PersonalInfoGraph,
 * after passing the changed value, scope and entry to NavArgValidator.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.PersonalInfoScreens
import createclaim.ui.NavArgValidator

class ProfileDestinationWrapper(val controller: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        NavArgValidator.validateNavArgs(changed, scope, "\$this\$composable", entry, "it")
        // The entry goes no further; the screen gets the controller and composer, with 0 last.
        PersonalInfoScreens.showDashboard(controller, composer, 0)
    }
}
