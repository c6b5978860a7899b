/*
 * Renders DalleNorHomeScreen for a back-stack entry, passing the entry itself, the held controller
 * and callback, and a flags value derived from intValueOf.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.DalleNorHomeScreen
import app.navigation2.intValueOf

class DalleNorHomeDestination(
    val controller: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Masking with 112 keeps only the bits worth 16, 32 and 64; for example, 61 and 112 gives
        // 48.
        DalleNorHomeScreen(intValueOf(changed, scope, "\$this\$composable", entry, "navBackStackEntry") and 112, entry, controller, composer, content)
    }
}
