/*
 * Wraps only a NavController, with no callback, in a destination body function that draws
 * PremiumUpgradeScreens.showPremiumUpgradeConfirmation from the back-stack entry and the
 * controller. ProfileNavGraphBuilder registers it for
 * ProfileDestination.PremiumUpgradeConfirmationScreen.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.PremiumUpgradeScreens
import app.navigation2.intValueOf

class PremiumUpgradeConfirmationScreenEntry(
    val navController: NavController
) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The intValueOf result is masked with 112, so 127 arrives as 112 and 15 arrives as 0.
        PremiumUpgradeScreens.showPremiumUpgradeConfirmation(
            intValueOf(changed, scope, "\$this\$composable", navBackStackEntry, "navBackStackEntry") and 112,
            navBackStackEntry,
            this@PremiumUpgradeConfirmationScreenEntry.navController,
            composer
        )
    }
}
