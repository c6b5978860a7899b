/*
 * Destination content that shows migrationTokenScreen with the controller and the snackbar
 * callback, and does not pass the back stack entry on.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.migrationTokenScreen

class SnackBarHostRouteComposable(val navController: NavHostController,val showSnackBar: (String, SnackbarDuration, String,) -> Unit,) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Calls the composable lambda directly with the host's Composer and change flags 0, so p4
        // is ignored.
        val content: @Composable () -> Unit = { migrationTokenScreen(navController, showSnackBar) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
