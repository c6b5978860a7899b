/*
 * Renders the any-to-any shipping screen, passing on the back stack entry and navController with
 * the incoming flags masked to 0x70. This entry holds no callback.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.AnyToAnyShippingScreen

class EntryRouteHostE(
    @JvmField val navController: NavHostController
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Example: changed = 0x35 passes 0x30 on. scope is not used.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Keeps only the entry's change flags
        AnyToAnyShippingScreen(changed and 0x70, entry, navController, composer)
    }
}
