package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.screens.DestinationScreens

/**
 * Destination content for the type-ahead screen. It needs the entry's arguments and the host's
 * snackbar callback.
 */
class SnackBarEntryDetailRouteComposable(val navController: NavHostController,val showSnackBar: (String, SnackbarDuration, String,) -> Unit,) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // showSnackBar takes a message, a duration and a third string, matching the host
        // callback's shape.
        DestinationScreens.googleTypeAheadScreen(p2, navController, showSnackBar)
    }

}
