/*
 * Lets the navigator draw EmailPreferencesScreens.EnrollmentDetailsScreen as a destination body
 * from the entry and controller, with no content callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.EmailPreferencesScreens

class NavContentRouteL(
    val navController: NavController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The mask keeps bits 4–6 of changed in place and clears every other bit; for example,
        // changed 0x11 becomes 0x10.
        EmailPreferencesScreens.EnrollmentDetailsScreen(changed and 0x70,backStackEntry,navController,composer)
    }
}
