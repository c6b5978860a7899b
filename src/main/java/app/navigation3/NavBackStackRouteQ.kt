/*
 * Renders reAcceptanceUtaScreen for a destination. It passes on the back stack entry,
 * navController, the callback and shifted change flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.LoginAndSignUpScreensKt.reAcceptanceUtaScreen

class NavBackStackRouteQ(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Example: changed = 0x2A has bits 1, 3 and 5 set. Only bit 5 lies in 0x70, so the result is
     * 0x100.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        reAcceptanceUtaScreen((changed shl 3) and 0x380, navBackStackEntry, navController, composer, content)
    }
}
