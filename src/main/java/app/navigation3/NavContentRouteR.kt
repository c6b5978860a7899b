/*
 * Lets the navigator draw EmailPreferencesScreens.PreferencesSnackBarScreen as a destination body,
 * from the controller and content callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.EmailPreferencesScreens

class NavContentRouteR(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The flag argument is a fixed 0 whatever changed holds, and the entry is not passed on,
        // so this screen reads nothing from it.
        EmailPreferencesScreens.PreferencesSnackBarScreen(0,navController,composer,content)
    }
}
