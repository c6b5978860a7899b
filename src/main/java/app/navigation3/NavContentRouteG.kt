/*
 * Lets the navigator draw MembershipScreens.showAddEditPhoneNumberScreen as a destination body,
 * forwarding the entry, controller, composer and content callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.MembershipScreens

class NavContentRouteG(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Unlike the shifting routes, this one keeps bits 4–6 of changed in place and clears the
        // rest; for example, changed 0x7F becomes 0x70.
        MembershipScreens.showAddEditPhoneNumberScreen(changed and 0x70,backStackEntry,navController,composer,content)
    }
}
