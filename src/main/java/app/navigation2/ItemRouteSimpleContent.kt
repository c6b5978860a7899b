package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.screens.appSettingsScreen

/**
 * Destination content for the app settings screen; it needs only the controller.
 */
class ItemRouteSimpleContent(val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        val content: @Composable () -> Unit = { appSettingsScreen(navController) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }
}
