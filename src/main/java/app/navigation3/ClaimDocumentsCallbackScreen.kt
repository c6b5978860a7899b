/*
 * Wraps DocumentsCallbackScreen as a destination's composable content. It hands over the back
 * stack entry, the navigator and the snackbar callback, plus a flags value derived from int.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import screens.EntryScreensKt

class ClaimDocumentsCallbackScreen(
    val navigator: NavHostController,
    val onAction: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {


    override fun invoke(playerAnimatedContentScope : AnimatedContentScope,
                        navBackStackEntry : NavBackStackEntry,
    composerInstance : Composer,
    int : Int) {
        // The first argument keeps bits 4–6 of int and shifts them to bits 7–9, dropping all other
        // bits. For example, int = 0x30 gives 0x180.
        EntryScreensKt.DocumentsCallbackScreen(
            (int shl 3) and 0x380,
            navBackStackEntry,
            this.navigator,
            composerInstance,
            this.onAction
        )
    }
}
