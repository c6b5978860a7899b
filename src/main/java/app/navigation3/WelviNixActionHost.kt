/*
 * Shows dravoVexScreen as the content of WelviNixNavGraph's DravoVex destination, passing that
 * graph's controller and callback through unchanged.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.dravoVexScreen
import navargs.ComposableArgs
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
class WelviNixActionHost(
    @JvmField val navHostController: NavHostController,
    @JvmField val actionCallback: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        bodyParam: AnimatedContentScope,
        navBackEntry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // The masked flags go first and the back stack entry second. Masking with 0x70 keeps only
        // bits 4–6, so 0x7E becomes 0x70.
        dravoVexScreen(
            ComposableArgs.checkedFlags(flags, bodyParam, "\$this\$composable", navBackEntry, "navBackStackEntry") and 0x70,
            navBackEntry,
            navHostController,
            composer,
            actionCallback
        )
    }
}
