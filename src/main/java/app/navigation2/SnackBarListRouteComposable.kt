/*
 * Destination content that shows createClaimFlowScreen, passing it the back stack entry, the
 * controller and the snackbar callback.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.createClaimFlowScreen

/**
 * Holds the controller and the snackbar callback for the lifetime of the instance.
 */
class SnackBarListRouteComposable(val navController: NavHostController,val showSnackBar: (String, SnackbarDuration, String,) -> Unit,) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Composes through p3 with change flags 0 instead of p4.
        val content: @Composable () -> Unit = { createClaimFlowScreen(p2, navController, showSnackBar) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
