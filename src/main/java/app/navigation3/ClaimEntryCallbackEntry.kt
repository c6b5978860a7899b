/*
 * Wraps ClaimEntryCallbackScreen as a destination's composable content. It forwards the back stack
 * entry, the navigator and the snackbar callback with a flags value derived from p4.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import screens.ClaimEntryScreensKt

class ClaimEntryCallbackEntry(
    val navigator: NavHostController,
    val onAction: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
         // Keeps bits 4–6 of p4 and moves them to bits 7–9. For example, p4 = 0x70 gives 0x380,
         // and p4 = 0x0f gives 0.
         ClaimEntryScreensKt.ClaimEntryCallbackScreen(
            (p4 shl 3) and 0x380,
            p2,
            navigator,
            p3,
            onAction
        )
    }


}
