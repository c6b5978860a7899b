/*
 * Destination content that shows showClaimsFlow with the controller and the snackbar callback, and
 * leaves the back stack entry out.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.showClaimsFlow

class SnackBarRouteComposable(val navController: NavHostController,val showSnackBar: (String, SnackbarDuration, String,) -> Unit,) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Runs the screen in the host's composition through its Composer, with change flags 0 and
        // the scope p1 unused.
        val content: @Composable () -> Unit = { showClaimsFlow(navController, showSnackBar) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
