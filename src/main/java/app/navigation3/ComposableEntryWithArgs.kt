/*
 * Holds a NavController and a callback taking two strings and a SnackbarDuration. It acts as a
 * destination body function that draws dorroLioDetailScreen with the back-stack entry, the
 * controller and that callback.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.PaymentScreens2Routes as PaymentScreens2
import app.navigation2.intValueOf

class ComposableEntryWithArgs(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The intValueOf result is shifted left three bits before it is masked with 896, which
        // moves the bits of 112 up into 896. For example, 16 becomes 128, while 8 becomes 64 and
        // then 0.
        PaymentScreens2.dorroLioDetailScreen(
            intValueOf(changed, scope, "\$this\$composable", entry, "entry") shl 3 and 896,
            entry,
            this@ComposableEntryWithArgs.navController,
            composer,
            this@ComposableEntryWithArgs.content
        )
    }
}
