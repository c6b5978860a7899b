/*
 * Carries a NavController, an Android Context and a callback of two strings and a
 * SnackbarDuration. It acts as a destination body function that passes the back-stack entry and
 * all three values to IdentityVerificationNavKt.showContextScreen.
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

class ComposableEntryWithContextAndNav(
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
        // Unlike the other entries, this one shifts the intValueOf result right three bits and
        // then masks it with 14, which moves the bits of 112 down into 14. So 112 becomes 14, 16
        // becomes 2, and 8 becomes 1 and then 0.
        IdentityVerificationNavKt.showContextScreen(
            intValueOf(changed, scope, "\$this\$composable", navBackStackEntry, "navBackStackEntry") shr 3 and 14,
            navBackStackEntry,
            this@ComposableEntryWithContextAndNav.navController,
            this@ComposableEntryWithContextAndNav.context,
            composer,
            this@ComposableEntryWithContextAndNav.content
        )
    }
}
