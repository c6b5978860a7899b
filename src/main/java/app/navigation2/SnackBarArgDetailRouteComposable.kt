/*
 * Destination content that shows claimDetailsScreen with the back stack entry, the controller and
 * the snackbar callback, in that order.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.claimDetailsScreen

/**
 * showSnackBar takes two strings and a SnackbarDuration, and it is stored and passed through
 * unchanged.
 */
class SnackBarArgDetailRouteComposable(val navController: NavHostController,val showSnackBar: (String, SnackbarDuration, String,) -> Unit,) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Composes through p3 with change flags 0.
        val content: @Composable () -> Unit = { claimDetailsScreen(p2, navController, showSnackBar) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
