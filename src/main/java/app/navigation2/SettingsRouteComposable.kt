/*
 * Destination content that shows navigationHost with only the controller and drops the back stack
 * entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.navigationHost

class SettingsRouteComposable(val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Casting the composable lambda lets invoke call it with the Composer p3 and change flags
        // 0, ignoring p4.
        val content: @Composable () -> Unit = { navigationHost(navController) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
