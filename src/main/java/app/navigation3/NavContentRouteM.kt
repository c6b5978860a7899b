/*
 * Lets the navigator draw TrackingScreens.authorizeShipmentReleaseScreen as a destination body,
 * passing the captured Context along with the entry, controller and content callback.
 */
package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.TrackingScreens

class NavContentRouteM(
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
        // The shift here is 6, not 3, so bits 4–6 of changed land in bits 10–12, which is what
        // 0x1c00 keeps; for example, changed 0x20 becomes 0x800.
        TrackingScreens.authorizeShipmentReleaseScreen(changed shl 6 and 0x1c00,backStackEntry,navController,context,composer,content)
    }
}
