/*
 * Renders the screen sendUserNameReminderScreen for a destination. It passes on the back stack
 * entry, navController, the callback and shifted change flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.sendUserNameReminderScreen

class GroupedContentRouteG(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Example: changed = 0x60 becomes 0x300 after shl 3 and stays 0x300 under the mask, because it
     * lies wholly inside bits 7–9.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        sendUserNameReminderScreen((changed shl 3) and 0x380, navBackStackEntry, navController, composer, content)
    }
}
