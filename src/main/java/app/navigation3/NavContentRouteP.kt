/*
 * Lets the navigator draw TrackingScreens.showSignatureScreen as a destination body, from the
 * controller alone.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.TrackingScreens

class NavContentRouteP(
    val navController: NavController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Here the flag argument comes last rather than first, and it is a fixed 0 whatever
        // changed holds; the entry is not passed on.
        TrackingScreens.showSignatureScreen(navController,composer,0)
    }
}
