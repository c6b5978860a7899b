/*
 * Shows the enrollment description screen from MembershipScreens as destination content.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import createclaim.ui.NavArgValidator
import app.navigation.screens.MembershipScreens
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
class WelviNixContentHost(
    @JvmField val navHostController: NavHostController,
    @JvmField val actionCallback: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        bodyParam: AnimatedContentScope,
        navBackEntry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // validateNavArgs gets the flags, scope and entry, but the screen call after it receives
        // none of them: the screen is passed a literal 0 for flags and no back stack entry, and
        // whatever validateNavArgs returns is not used.
        NavArgValidator.validateNavArgs(flags, bodyParam, "\$this\$composable", navBackEntry, "it")
        MembershipScreens.showEnrollmentDescriptionScreen(0, navHostController, composer, actionCallback)
    }
}
