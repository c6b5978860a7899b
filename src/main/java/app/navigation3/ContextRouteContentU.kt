/*
 * Renders the alternate delivery location home screen, which AdlNavigationGraphBuilder registers
 * for the home route. It passes on the back stack entry, navController, the Android context and
 * the callback.
 */
package app.navigation3

import androidx.navigation.NavHostController
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import screens.AlternateDeliveryLocationHomeScreen

class ContextRouteContentU(
    @JvmField val navController: NavHostController,
    @JvmField val context: Context,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Unlike the shift-by-3 entries, this one shifts by 6, so bits 4–6 land on bits 10–12, which
     * is what 0x1c00 keeps. Example: 0x7F shl 6 is 0x1FC0, masked to 0x1C00.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Moves the entry's change flags into the screen's parameter slot
        AlternateDeliveryLocationHomeScreen(
            (changed shl 6) and 0x1c00,
            navBackStackEntry,
            navController,
            context,
            composer,
            content
        )
    }
}
