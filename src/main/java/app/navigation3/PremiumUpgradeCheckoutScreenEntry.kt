/*
 * Holds a NavController and a callback of two strings and a SnackbarDuration. When called as a
 * destination body, it draws PremiumUpgradeScreens.showPremiumUpgradeCheckout with the back-stack
 * entry, the controller and the callback. ProfileNavGraphBuilder gives it to
 * ProfileDestination.PremiumUpgradeCheckoutScreen.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.PremiumUpgradeScreens
import app.navigation2.intValueOf

class PremiumUpgradeCheckoutScreenEntry(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The flags are the intValueOf result and 112, so a result of 127 is sent as 112 and one
        // of 12 is sent as 0.
        PremiumUpgradeScreens.showPremiumUpgradeCheckout(
            intValueOf(changed, scope, "\$this\$composable", navBackStackEntry, "navBackStackEntry") and 112,
            navBackStackEntry,
            this@PremiumUpgradeCheckoutScreenEntry.navController,
            composer,
            this@PremiumUpgradeCheckoutScreenEntry.content
        )
    }
}
