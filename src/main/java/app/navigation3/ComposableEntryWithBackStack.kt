/*
 * Bundles a NavController and a callback of two strings and a SnackbarDuration into a destination
 * body function. Each call hands the back-stack entry, the controller and the callback to
 * IdentityVerificationNavKt.showEntryScreen.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.IdentityVerificationNavKt
import app.navigation2.intValueOf

class ComposableEntryWithBackStack(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The flags are the intValueOf result masked with 112. A result of 80 passes unchanged as
        // 80, while one of 15 is sent as 0.
        IdentityVerificationNavKt.showEntryScreen(
            intValueOf(changed, scope, "\$this\$composable", navBackStackEntry, "navBackStackEntry") and 112,
            navBackStackEntry,
            this@ComposableEntryWithBackStack.navController,
            composer,
            this@ComposableEntryWithBackStack.content
        )
    }
}
