/*
 * Wraps ContextCallbackScreen as a destination's composable content. It passes the back stack
 * entry, the navigator, the stored Context and the snackbar callback, plus flags taken from int.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import screens.EntryScreensKt

class ClaimEntryContextCallbackScreen(
    val navigator: NavHostController,
    val appContext: Context,
    val onAction: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {


    override fun invoke(
        playerAnimatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composerInstance: Composer,
        int: Int
    ) {
        // Keeps bits 4–6 of int and shifts them up to bits 10–12, clearing all others. For
        // example, int = 0x30 gives 0xc00, and int = 0x70 gives 0x1c00.
        EntryScreensKt.ContextCallbackScreen(
            (int shl 6) and 0x1c00,
            navBackStackEntry,
            navigator,
            appContext,
            composerInstance,
            onAction
        )
    }


}
