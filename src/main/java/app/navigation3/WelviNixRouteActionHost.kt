/*
 * Shows accessPointScreen as the content of WelviNixNavGraph's AccessPoint destination, with that
 * graph's controller and callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.accessPointScreen
import navargs.ComposableArgs
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
class WelviNixRouteActionHost(
    @JvmField val navHostController: NavHostController,
    @JvmField val actionCallback: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        bodyParam: AnimatedContentScope,
        navBackEntry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // Unlike WelviNixNavActionHost, this masks without shifting, so bits 4–6 stay in place:
        // 0x1F0 becomes 0x70 and 0x0E becomes 0. The entry, controller and callback follow the
        // flags unchanged.
        accessPointScreen(
            ComposableArgs.checkedFlags(flags, bodyParam, "\$this\$composable", navBackEntry, "navBackStackEntry") and 0x70,
            navBackEntry,
            navHostController,
            composer,
            actionCallback
        )
    }
}
