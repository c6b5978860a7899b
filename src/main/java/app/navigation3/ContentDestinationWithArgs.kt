/*
 * Renders PersonalInfoScreens.showHome for a back-stack entry; PersonalInfoGraph builds one with
 * its controller and callback and registers it under the DeleteMyProfileScreen route.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.PersonalInfoScreens
import createclaim.ui.NavArgValidator

class ContentDestinationWithArgs(
    val controller: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Called first with the received changed value and the literal names shown, so an
        // exception here stops the screen call below.
        NavArgValidator.validateNavArgs(
            changed,
            scope,
            "\$this\$composable",
            entry,
            "it"
        )
        PersonalInfoScreens.showHome(
            0,
            controller,
            composer,
            content
        )
    }
}
