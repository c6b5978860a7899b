/*
 * Destination content that shows evtaZoScreen with the back stack entry, the controller and the
 * snackbar callback.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.evtaZoScreen

class SnackBarListDetailRouteComposable(val navController: NavHostController,val showSnackBar: (String, SnackbarDuration, String,) -> Unit,) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Makes a new composable lambda on every invoke and runs it at once through Composer p3
        // with change flags 0, leaving p1 and p4 unused.
        val content: @Composable () -> Unit = { evtaZoScreen(p2, navController, showSnackBar) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
