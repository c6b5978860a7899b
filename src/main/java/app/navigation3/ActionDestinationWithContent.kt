/*
 * Draws the email alerts screen for a navigation entry. invoke first hands the incoming changed
 * value, the scope and the entry to NavArgValidator, then calls EmailAlertsScreen with the held
 * controller and callback.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.EmailPreferencesScreens
import createclaim.ui.NavArgValidator

class ActionDestinationWithContent(
    val controller: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        NavArgValidator.validateNavArgs(changed, scope, "\$this\$composable", entry, "it")
        // Passes 0 as the screen's first argument, not the changed value it received, and does not
        // pass the entry on.
        EmailPreferencesScreens.EmailAlertsScreen(0, controller, composer, content)
    }
}
