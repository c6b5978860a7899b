/*
 * Renders the address entry screen for a destination, passing on the back stack entry,
 * navController and part of the incoming change flags.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.AddressEntryScreen

class BackStackEntryRouteK(
    @JvmField val navController: NavHostController
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Example: changed = 0x7F gives 0x70, which keeps bits 4–6 and drops bits 0–3. scope is not
     * used.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Keeps only the entry's change flags
        AddressEntryScreen(changed and 0x70, backStackEntry, navController, composer)
    }
}
