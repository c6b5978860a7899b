package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.PersonalInfoScreens
import app.navigation2.intValueOf

/**
 * Composable body for the edit full name route. It forwards the entry, the controller and the
 * content callback, as the edit password route does.
 */
class EditFullNameDestination(
    val controller: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        PersonalInfoScreens.EditFullNameScreen(
            intValueOf(changed, scope, "\$this\$composable", entry, "entry") shl 3 and 896,
            entry,
            controller,
            composer,
            content
        )
    }
}
