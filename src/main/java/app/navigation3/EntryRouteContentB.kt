/*
 * Renders the add-address screen for a destination, passing on the back stack entry, navController
 * and the callback with shifted flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.AddAddressScreen

class EntryRouteContentB(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Example: changed = 0x20 becomes 0x100 and 0x40 becomes 0x200. Bits 0–3 shift to bits 3–6 and
     * are masked away.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        AddAddressScreen((changed shl 3) and 0x380, entry, navController, composer, content)
    }
}
