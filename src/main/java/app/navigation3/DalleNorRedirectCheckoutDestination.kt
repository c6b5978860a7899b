/*
 * Renders DalleNorRedirectCheckoutScreen for a back-stack entry, forwarding the entry, the held
 * controller and the three-argument callback given at construction.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.DalleNorRedirectCheckoutScreen
import app.navigation2.intValueOf

class DalleNorRedirectCheckoutDestination(
    val controller: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Evaluated as (value shr 3) and 14, so only even results from 0 to 14 remain; a value of
        // 112 becomes 14.
        DalleNorRedirectCheckoutScreen(intValueOf(changed, scope, "\$this\$composable", entry, "navBackStackEntry") shr 3 and 14, entry, controller, composer, content)
    }
}
