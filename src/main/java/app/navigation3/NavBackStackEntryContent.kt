/*
 * Invoked by the navigation host for one destination. It ignores the animation scope and forwards
 * the back-stack entry, controller, composer and snackbar callback, with adjusted change flags.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.DalleNorRescheduleSavedScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
/**
 * Adapts a destination's composable lambda to DalleNorRescheduleSavedScreen.
 */
class NavBackStackEntryContent(
    val navController: NavHostController, val content: (String, SnackbarDuration, String?) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {

    override operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // Unlike ComposableEntryContent, this shifts right: (changed shr 3) and 14 keeps bits 4–6
        // of changed as bits 1–3. So changed 0x70 gives 14, and 0x18 gives 2.
        DalleNorRescheduleSavedScreen(
            changed shr 3 and 14,
            navBackStackEntry,
            navController,
            composer,
            content
        )
    }
}
