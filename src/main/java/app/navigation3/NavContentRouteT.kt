/*
 * Lets the navigator draw returnToSenderConfirmationScreen as a destination body, forwarding the
 * entry, controller, composer and content callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.screens.returnToSenderConfirmationScreen

class NavContentRouteT(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The mask passes bits 4–6 of changed through unshifted and clears the rest; for example,
        // changed 0x50 stays 0x50.
        returnToSenderConfirmationScreen(changed and 0x70,backStackEntry,navController,composer,content)
    }
}
