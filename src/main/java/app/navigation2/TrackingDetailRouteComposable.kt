/*
 * Destination content that shows savedCardsScreen with the controller, then the back stack entry,
 * then the snackbar callback.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.savedCardsScreen

/**
 * Constructed with the controller and a snackbar callback that takes two strings and a
 * SnackbarDuration.
 */
class TrackingDetailRouteComposable(val navController: NavHostController,val showSnackBar: (String, SnackbarDuration, String,) -> Unit,) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Composes the screen directly through the host's Composer p3 with change flags 0, so p4 is
     * not passed on.
     */
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // The entry and the snackbar callback are forwarded unchanged, and the scope is not used.
        val content: @Composable () -> Unit = { savedCardsScreen(navController, p2, showSnackBar) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
