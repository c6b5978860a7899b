/*
 * Renders the alternate delivery location list screen, which AdlNavigationGraphBuilder registers
 * for the list route. It passes on the back stack entry, navController, the callback and shifted
 * flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.AlternateDeliveryLocationListScreen

class NavBackStackRouteX(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * This entry shifts by 3, where the home entry shifts by 6. Example: changed = 0x20 gives
     * 0x100 here but 0x800 there.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        AlternateDeliveryLocationListScreen((changed shl 3) and 0x380, navBackStackEntry, navController, composer, content)
    }
}
