/*
 * Bundles a NavController and a callback of two strings and a SnackbarDuration into a destination
 * body function. Each call checks the flags, scope and entry with NavArgValidator.validateNavArgs
 * and then draws PreferencesScreens.showTaldaRelOptions.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import app.navigation.screens.PreferencesScreensRoutes as PreferencesScreens
import createclaim.ui.NavArgValidator

class ComposableEntryWithContent(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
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
        // The validated entry is not passed on. showTaldaRelOptions gets fixed flags of 0, the
        // controller, the composer and the callback, so whatever changed holds has no effect on
        // it.
        PreferencesScreens.showTaldaRelOptions(
            0,
            this@ComposableEntryWithContent.navController,
            composer,
            this@ComposableEntryWithContent.content
        )
    }
}
