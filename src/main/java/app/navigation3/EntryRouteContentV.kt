/*
 * Renders the membership screen imported under the alias showRecoverMembershipEmailSuccessScreen.
 * It passes on the back stack entry, navController, the callback and shifted change flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.MembershipScreens.showQuateTorEmailSuccessScreen as showRecoverMembershipEmailSuccessScreen

class EntryRouteContentV(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Example: changed = 0x50 gives 0x280, since bits 4 and 6 each move up three places. Bits 0–3
     * and any bit above 6 are dropped.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        showRecoverMembershipEmailSuccessScreen((changed shl 3) and 0x380, entry, navController, composer, content)
    }
}
