/*
 * Lets the navigator draw TrackingScreens.authorizeSignatureScreen as a destination body, adding
 * the captured Context to the entry, controller and content callback.
 */
package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.TrackingScreens

class NavContentRouteJ(
    val navController: NavController,
    val context: Context,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The context goes between the controller and the composer. The flags are bits 4–6 of
        // changed, moved to bits 7–9; for example, changed 0x40 becomes 0x200.
        TrackingScreens.authorizeSignatureScreen(changed shl 3 and 0x380,backStackEntry,navController,context,composer,content)
    }
}
