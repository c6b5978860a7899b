/*
 * Renders filterLocationsScreen for a back-stack entry using the held controller; it keeps no
 * callback.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.filterLocationsScreen
import app.navigation2.intValueOf

class NavBackStackDestinationWrapper(val controller: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // and 112 drops every bit except 16, 32 and 64; for instance, 100 arrives as 96.
        filterLocationsScreen(intValueOf(changed, scope, "\$this\$composable", entry, "navBackStackEntry") and 112, entry, controller, composer)
    }
}
