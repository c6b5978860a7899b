/*
 * Destination content that shows showAdobeBanner, passing it the nullable context, the controller
 * and the entry being displayed.
 */
package app.navigation2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.showAdobeBanner

class ContextEntryRouteComposable(val navController: NavHostController, private val context: Context?) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // A composable lambda runs as a function of a Composer and change flags, and here the
        // flags are 0 rather than p4.
        val content: @Composable () -> Unit = { showAdobeBanner(context, navController, p2) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
