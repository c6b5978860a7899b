/*
 * Destination content that shows googleTypeAheadScreen, and unlike most routes here it passes the
 * controller and snackbar callback before the back stack entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.googleTypeAheadScreen

class SnackBarEntryDetailRouteComposable(val navController: NavHostController,val showSnackBar: (String, SnackbarDuration, String,) -> Unit,) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Composed in the caller's composition through p3 with change flags 0, and the animation
        // scope p1 is not used.
        val content: @Composable () -> Unit = { googleTypeAheadScreen(navController, showSnackBar, p2) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
