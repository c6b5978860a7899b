/*
 * Lets the navigator draw MembershipScreens.showAddEditHouseholdMemberScreen as a destination
 * body, passing on the entry, controller, composer, content callback and remapped change flags.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.MembershipScreens

class NavContentRouteA(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Kotlin evaluates shl before and here, so bits 4–6 of changed move to bits 7–9 and every
        // other bit is dropped; for example, changed 0x30 becomes 0x180.
        MembershipScreens.showAddEditHouseholdMemberScreen(changed shl 3 and 0x380,backStackEntry,navController,composer,content)
    }
}
