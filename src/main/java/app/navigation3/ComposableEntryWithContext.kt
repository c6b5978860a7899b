/*
 * Carries a NavController, an Android Context and a callback of two strings and a
 * SnackbarDuration. It serves as a destination body function that draws
 * IdentityVerificationNavKt.showVerifyIdentityScreen with the back-stack entry and all three
 * values.
 */
package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.IdentityVerificationNavKt
import app.navigation2.intValueOf

class ComposableEntryWithContext(
    val navController: NavController,
    val context: Context,
    val content: (String, SnackbarDuration, String) -> Unit
) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The intValueOf result is masked with 112 before it is passed, so 112 itself survives
        // while 12 becomes 0. The context sits between the controller and the composer in the
        // argument list.
        IdentityVerificationNavKt.showVerifyIdentityScreen(
            intValueOf(changed, scope, "\$this\$composable", navBackStackEntry, "navBackStackEntry") and 112,
            navBackStackEntry,
            this@ComposableEntryWithContext.navController,
            this@ComposableEntryWithContext.context,
            composer,
            this@ComposableEntryWithContext.content
        )
    }
}
