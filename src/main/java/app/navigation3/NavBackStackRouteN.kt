/*
 * Renders socialSignUpScreen for a destination. It passes on the back stack entry, navController,
 * the callback and shifted change flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.LoginAndSignUpScreensKt.socialSignUpScreen

class NavBackStackRouteN(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Example: changed = 0xF0 shifts to 0x780, and the mask cuts it to 0x380. Bit 7 lands on bit
     * 10, which is outside the mask.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        socialSignUpScreen((changed shl 3) and 0x380, navBackStackEntry, navController, composer, content)
    }
}
