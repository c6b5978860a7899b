/*
 * Renders the delivery preferences screen for a back-stack entry, holding a controller and a
 * three-argument callback given at construction and forwarding both on every invoke.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.TrackingScreens
import createclaim.ui.NavArgValidator

class ContentDestinationWithAction(
    val controller: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Runs before the screen call, so if it throws, nothing is drawn for this entry.
        NavArgValidator.validateNavArgs(
            changed,
            scope,
            "\$this\$composable",
            entry,
            "it"
        )
        // The first argument is a fixed 0, and the entry itself is not passed on.
        TrackingScreens.deliveryPreferencesScreen(
            0,
            controller,
            composer,
            content
        )
    }
}
