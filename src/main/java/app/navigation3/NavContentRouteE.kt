/*
 * Lets the navigator draw MembershipScreens.showAddEditEmailScreen as a destination body,
 * forwarding the entry, controller, composer and content callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.MembershipScreens

class NavContentRouteE(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The flags passed on are bits 4–6 of changed, moved up to bits 7–9; for example, changed
        // 0x20 becomes 0x100, and bits outside 4–6 never reach the callee.
        MembershipScreens.showAddEditEmailScreen(changed shl 3 and 0x380,backStackEntry,navController,composer,content)
    }
}
