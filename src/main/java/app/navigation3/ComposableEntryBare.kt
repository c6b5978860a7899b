/*
 * Adapts a NavController into a destination body function taking the animated scope, back-stack
 * entry, Composer and change flags. Each call draws PaymentScreens2.tutorialScreen with that entry
 * and the controller.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.PaymentScreens2Routes as PaymentScreens2
import app.navigation2.intValueOf

class ComposableEntryBare(
    val navController: NavController
) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Only the bits of the intValueOf result that fall inside the 112 mask are passed on: 127
        // becomes 112, while 15 becomes 0.
        PaymentScreens2.tutorialScreen(
            intValueOf(changed, scope, "\$this\$composable", entry, "entry") and 112,
            entry,
            this@ComposableEntryBare.navController,
            composer
        )
    }
}
