/*
 * Renders the screen showUpgradeMembershipSuccessScreen for a destination. It passes on the back
 * stack entry, navController, the callback and shifted change flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.MembershipScreens.showUpgradeMembershipSuccessScreen

class EntryRouteContentY(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Example: changed = 0x30 yields 0x180. An input with no bits inside 0x70, such as 0x8F,
     * yields 0.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        showUpgradeMembershipSuccessScreen((changed shl 3) and 0x380, entry, navController, composer, content)
    }
}
