package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.screens.missingContactInfoScreen

/** Destination content for the ship form's missing contact info: the route's entry and the host's snackbar callback. */
class MissingContactRouteContent(val navController: NavHostController, val showSnackBar: (String, SnackbarDuration, String) -> Unit) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        val content: @Composable () -> Unit = { missingContactInfoScreen(navController, p2, showSnackBar) }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }
}
