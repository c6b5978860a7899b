/*
 * Renders the switch-shipper-account screen for a destination. It passes the back stack entry,
 * navController, the three-argument callback and a shifted copy of the change flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.ShipRouteScreensKt.SwitchShipperAccountScreen

class BackStackEntryRouteM(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Bits 4–6 of changed move to bits 7–9 and all other bits are masked off. Example: 0x7F shl 3
     * is 0x3F8, and masking with 0x380 leaves 0x380.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        SwitchShipperAccountScreen((changed shl 3) and 0x380, backStackEntry, navController, composer, content)
    }
}
