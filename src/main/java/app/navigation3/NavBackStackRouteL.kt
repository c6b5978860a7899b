/*
 * Renders signupPinValidationScreen for a destination. It passes on the back stack entry,
 * navController, the callback and shifted change flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.LoginAndSignUpScreensKt.signupPinValidationScreen

class NavBackStackRouteL(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Example: changed = 0x70 gives 0x380, so all three bits are kept. Bit 0 moves to bit 3 and is
     * masked off.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        signupPinValidationScreen((changed shl 3) and 0x380, navBackStackEntry, navController, composer, content)
    }
}
