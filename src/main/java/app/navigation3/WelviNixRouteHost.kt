/*
 * Shows the edit-address screen from MembershipScreens as destination content, with the same
 * argument order and flag handling as the add-address host TrackNavActionHost.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.MembershipScreens
import navargs.ComposableArgs
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
class WelviNixRouteHost(
    @JvmField val navHostController: NavHostController,
    @JvmField val actionCallback: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        bodyParam: AnimatedContentScope,
        navBackEntry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // Bits 4–6 of checkedFlags' result move to bits 7–9 and all other bits are dropped: 0x50
        // becomes 0x280, and 0x0E becomes 0.
        MembershipScreens.showEditAddressScreen(
            (ComposableArgs.checkedFlags(flags, bodyParam, "\$this\$composable", navBackEntry, "navBackStackEntry") shl 3) and 0x380,
            navBackEntry,
            navHostController,
            composer,
            actionCallback)
    }
}
