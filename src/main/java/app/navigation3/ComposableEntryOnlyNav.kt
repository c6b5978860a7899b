/*
 * Turns a NavController into a destination body function. Each call runs
 * NavArgValidator.validateNavArgs on the flags, scope and entry, and then draws contentScreen from
 * the controller alone.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.PaymentScreens2Routes as PaymentScreens2
import createclaim.ui.NavArgValidator

class ComposableEntryOnlyNav(
    val navController: NavController
) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        NavArgValidator.validateNavArgs(
            changed,
            scope,
            "\$this\$composable",
            it,
            "it"
        )
        // The 0 given as flags ignores changed, and the entry is dropped, so contentScreen depends
        // only on the controller and the composer.
        PaymentScreens2.contentScreen(this@ComposableEntryOnlyNav.navController, composer, 0)
    }
}
