/*
 * Renders the address book management screen for a destination, passing on the back stack entry,
 * navController and the callback with shifted flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.ManageAddressBookScreen

class EntryRouteContentA(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Only bits 4–6 of changed survive, moved up to bits 7–9. Example: changed = 0x10 gives 0x80,
     * while 0x0F gives 0.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        ManageAddressBookScreen((changed shl 3) and 0x380, entry, navController, composer, content)
    }
}
