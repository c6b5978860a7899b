/*
 * Renders the service selection screen from navController and the callback. The back stack entry
 * and scope passed in are not forwarded.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.ServiceSelectionScreen

class ItemRouteContentH(
    @JvmField val navController: NavHostController,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The flag argument is fixed at 0, so the incoming changed value has no effect on this
        // call.
        ServiceSelectionScreen(0, navController, composer, content)
    }
}
