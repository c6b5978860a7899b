/*
 * Shows the push notification permission route as destination content. Unlike the action hosts it
 * holds no callback, so the route gets only the flags, entry, controller and composer.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.SettingsRoutes.PushNotificationPermissionRoute
import navargs.ComposableArgs
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
class WelviNixBackHost(
    @JvmField val navHostController: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        bodyParam: AnimatedContentScope,
        navBackEntry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // The entry is labelled backStackEntry for checkedFlags, and the result is cut to bits
        // 4–6: 0x50 stays 0x50.
        PushNotificationPermissionRoute(
            ComposableArgs.checkedFlags(flags, bodyParam, "\$this\$composable", navBackEntry, "backStackEntry") and 0x70,
            navBackEntry,
            navHostController,
            composer
        )
    }
}
