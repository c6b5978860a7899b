/*
 * Bridges a navigation destination to StoreLocatorScreens.StoreDetailScreen. It drops the
 * animation scope and forwards the entry, the host controller, the composer and the snackbar
 * callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.navigation.screens.StoreLocatorScreens
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
class ComposableEntryDialogContent(
    val entryHolder: NavHostController,
    val content: (String, SnackbarDuration, String?) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // Only bits 4–6 of changed survive, shifted to bits 7–9. For example, changed 0x7F gives
        // 0x3F8, which the mask cuts to 0x380.
        StoreLocatorScreens.StoreDetailScreen(changed shl 3 and 0x380, entry, entryHolder, composer, content)
    }
}
