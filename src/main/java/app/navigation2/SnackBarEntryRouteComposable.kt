/*
 * Destination content that shows valroRenConfirmationScreen with the back stack entry, the
 * controller and the snackbar callback.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.navigation.screens.valroRenConfirmationScreen

/**
 * Both constructor values are stored as public properties and reused for every invoke on this
 * instance.
 */
class SnackBarEntryRouteComposable(val navController: NavHostController,val showSnackBar: (String, SnackbarDuration, String,) -> Unit,) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Composes through p3 with flags 0 rather than p4.
        val content: @Composable () -> Unit = { valroRenConfirmationScreen(p2, navController, showSnackBar) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }

}
