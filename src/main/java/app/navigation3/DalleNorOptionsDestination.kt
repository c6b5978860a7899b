/*
 * Renders DalleNorOptionsScreen with the entry and the held controller; it takes no callback, only
 * a flags value computed from intValueOf.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.DalleNorOptionsScreen
import app.navigation2.intValueOf

class DalleNorOptionsDestination(val controller: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Infix calls group left to right, so this is (value shr 3) and 14: bits 16, 32 and 64
        // move down to 2, 4 and 8. For example, 48 shr 3 is 6, and 6 and 14 stays 6.
        DalleNorOptionsScreen(intValueOf(changed, scope, "\$this\$composable", entry, "navBackStackEntry") shr 3 and 14, entry, controller, composer)
    }
}
