/*
 * Holds a NavController and a callback of two strings and a SnackbarDuration. As a destination
 * body function, it draws PremiumUpgradeScreens.showUserAccount with the back-stack entry, the
 * controller and the callback. ProfileNavGraphBuilder registers it as the content of
 * ProfileDestination.OnboardingScreen.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.PremiumUpgradeScreens
import app.navigation2.intValueOf

class OnboardingScreenEntry(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The flags are the intValueOf result masked with 112, so 127 passes as 112 and 15 passes
        // as 0.
        PremiumUpgradeScreens.showUserAccount(
            intValueOf(changed, scope, "\$this\$composable", navBackStackEntry, "navBackStackEntry") and 112,
            navBackStackEntry,
            this@OnboardingScreenEntry.navController,
            composer,
            this@OnboardingScreenEntry.content
        )
    }
}
