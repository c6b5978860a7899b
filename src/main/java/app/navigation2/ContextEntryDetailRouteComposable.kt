/*
 * Navigation destination content that shows adobeBannerScreen with the nullable context, the
 * controller and the back stack entry it is given.
 */
package app.navigation2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.adobeBannerScreen

class ContextEntryDetailRouteComposable(val navController: NavHostController, private val context: Context?) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Calls the composable lambda directly with the host's Composer and change flags 0, so p4
        // and the scope p1 go unused.
        val content: @Composable () -> Unit = { adobeBannerScreen(context, navController, p2) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
