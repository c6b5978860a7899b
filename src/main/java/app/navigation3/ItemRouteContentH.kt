package app.navigation3

import androidx.navigation.NavHostController as c0_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration as n6_2
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.ServiceSelectionScreen

/**
 * Route body for service selection. The screen never receives the back stack entry.
 */
class ItemRouteContentH(
    @JvmField val navController: c0_2,
    @JvmField val content: (String, n6_2, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Passes zero as the change mask, so this screen's parameters are always treated as
        // unknown.
        ServiceSelectionScreen(0, navController, composer, content)
    }
}
