package app.navigation3

import androidx.navigation.NavHostController as c0_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration as n6_2
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.AlternateDeliveryLocationListScreen

/**
 * Route body for the delivery location list screen, forwarding the entry, nav controller and
 * content callback.
 */
class NavBackStackRouteX(
    @JvmField val navController: c0_2,
    @JvmField val content: (String, n6_2, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Shift by 3 and mask 0x380; without the context parameter the shift is 3, not 6.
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
