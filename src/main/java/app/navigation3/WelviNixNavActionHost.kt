/*
 * Shows findLocationScreen as the content of WelviNixNavGraph's FindALocation destination, with
 * that graph's controller and callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.findLocationScreen
import navargs.ComposableArgs
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
class WelviNixNavActionHost(
    @JvmField val navHostController: NavHostController,
    @JvmField val actionCallback: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        bodyParam: AnimatedContentScope,
        navBackEntry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // Shifting by 3 and then masking with 0x380 moves bits 4–6 of checkedFlags' result to bits
        // 7–9: 0x70 becomes 0x380, and 0x0E or any bit from 7 upward is dropped.
        findLocationScreen(
            (ComposableArgs.checkedFlags(flags, bodyParam, "\$this\$composable", navBackEntry, "navBackStackEntry") shl 3) and 0x380,
            navBackEntry,
            navHostController,
            composer,
            actionCallback
        )
    }
}
