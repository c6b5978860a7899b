package app.navigation3

import androidx.navigation.NavHostController as c0_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration as n6_2
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.AppliedOptionsScreen

/**
 * Route body for applied options. The entry is not forwarded to the screen.
 */
class ItemRouteContentT(
    @JvmField val navController: c0_2,
    @JvmField val content: (String, n6_2, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * The screen is called with a zero change mask, ignoring changed.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        AppliedOptionsScreen(0, navController, composer, content)
    }
}
