/*
 * Bridges a navigation destination to EditEmailScreen. The host calls it with a scope, a
 * back-stack entry, a composer and change flags. It ignores the scope and passes the rest,
 * together with the stored controller and snackbar callback, to the screen.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.PersonalInfoScreens.EditEmailScreen
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
class ComposableEntryContent(
    val entryHolder: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // (changed shl 3) and 0x380 keeps only bits 4–6 of changed, moved up three places. For
        // example, 0x50 becomes 0x280, and 0x0F becomes 0.
        EditEmailScreen(
            changed shl 3 and 0x380,
            entry,
            entryHolder,
            composer,
            content
        )
    }
}
