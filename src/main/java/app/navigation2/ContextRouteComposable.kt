/*
 * Destination content that shows showCardScreen with the nullable context and the controller, and
 * does not pass the back stack entry on.
 */
package app.navigation2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.showCardScreen

class ContextRouteComposable(val navController: NavHostController, val context: Context?) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Runs the screen inside the host's composition through its Composer p3, with change flags
        // 0 and the scope left unused.
        val content: @Composable () -> Unit = { showCardScreen(context, navController) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
