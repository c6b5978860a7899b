/*
 * Shows the preference settings route as destination content, passing only the controller and
 * composer.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import createclaim.ui.NavArgValidator
import app.navigation.screens.SettingsRoutes.PreferenceSettingsRoute
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
class WelviNixSimpleHost(
    @JvmField val navHostController: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        bodyParam: AnimatedContentScope,
        navBackEntry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // validateNavArgs is the only call that sees the flags, scope and entry. The route gets a
        // literal 0 as its last argument and no back stack entry.
        NavArgValidator.validateNavArgs(flags, bodyParam, "\$this\$composable", navBackEntry, "it")
        PreferenceSettingsRoute(navHostController, composer, 0)
    }
}
