/*
 * Shows the email preferences screen, holding a NavController and an Android Context instead of a
 * callback, and passing both to PreferencesScreen after NavArgValidator has been called.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.EmailPreferencesScreens
import createclaim.ui.NavArgValidator

class ContextDestinationWithContent(
    val controller: NavController,
    val context: Context
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        NavArgValidator.validateNavArgs(changed, scope, "\$this\$composable", entry, "it")
        // Here the composer comes last, and the leading argument is a fixed 0.
        EmailPreferencesScreens.PreferencesScreen(0, controller, context, composer)
    }
}
