/*
 * Renders linkProfileScreen for a destination. It passes on the back stack entry, navController,
 * the callback and shifted change flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.LoginAndSignUpScreensKt.linkProfileScreen

class NavBackStackRouteJ(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Example: changed = 0x40 gives 0x200. Bit 6 moves to bit 9, the top bit of the 0x380 mask.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        linkProfileScreen((changed shl 3) and 0x380, navBackStackEntry, navController, composer, content)
    }
}
