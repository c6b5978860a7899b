/*
 * Shows the consent setting route as destination content, passing it the flags, back stack entry,
 * controller and the Context held by this object.
 */
package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.SettingsRoutes.ConsentSettingRoute
import navargs.ComposableArgs
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
class WelviNixContentWithContext(
    @JvmField val navHostController: NavHostController,
    @JvmField val appContext: Context
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * A worked case for the shift below: a checkedFlags result of 0x30 reaches the route as 0x180,
     * while 0x0E reaches it as 0 because its bits fall outside the 0x380 window.
     */
    override fun invoke(
        bodyParam: AnimatedContentScope,
        navBackEntry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // Moves the back stack entry's change bits into the callee's second parameter slot.
        ConsentSettingRoute(
            (ComposableArgs.checkedFlags(flags, bodyParam, "\$this\$composable", navBackEntry, "backStackEntry") shl 3) and 0x380,
            navBackEntry,
            navHostController,
            appContext,
            composer
        )
    }
}
