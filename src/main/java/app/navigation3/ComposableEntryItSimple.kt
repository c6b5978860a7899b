/*
 * Wraps a NavController in a destination body function. Each call first passes the flags, scope
 * and entry, with their parameter names, to NavArgValidator.validateNavArgs, and then draws
 * recoveryScreen.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.PaymentScreens2Routes as PaymentScreens2
import createclaim.ui.NavArgValidator

class ComposableEntryItSimple(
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
        // Only the controller reaches recoveryScreen. Its flags are a fixed 0 and the entry is not
        // passed, whatever changed holds.
        PaymentScreens2.recoveryScreen(this@ComposableEntryItSimple.navController, composer, 0)
    }
}
