/*
 * Renders the membership screen imported under the alias showRecoverMembershipEmailScreen. It
 * passes on the back stack entry, navController, the callback and shifted change flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.MembershipScreens.showQuateTorEmailScreen as showRecoverMembershipEmailScreen

class EntryRouteContentS(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Example: changed = 0x70 maps to 0x380, the full mask. Low bits such as 0x0E shift to 0x70,
     * fall outside the mask and are cleared.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        showRecoverMembershipEmailScreen((changed shl 3) and 0x380, entry, navController, composer, content)
    }
}
