/*
 * Chooses what the user account destination draws from the login state of an AccountViewModel
 * obtained for the back-stack entry. When logged out, it stores fromUserMenu under NAVIGATING_FROM
 * on this entry and shows profile creation against the previous entry, or shows user preferences
 * if there is none. When logged in, it copies the NAVIGATING_FROM value from the top entry to the
 * one below it, then shows user preferences.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.HiltViewModelCompiled
import androidx.lifecycle.viewmodel.compose.ViewModelCompiled
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import app.account2.AccountViewModel
import app.accountstate.accountState
import app.navigation.screens.PremiumUpgradeScreens
import app.navigation.screens.ProfileCreateScreens

class UserAccountScreenEntry(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        val viewModelFactory = HiltViewModelCompiled.createHiltViewModelFactory(entry, composer)
        // Both the Hilt factory and the view model are requested with this entry and its default
        // creation extras, so the AccountViewModel is looked up for this destination's entry.
        val accountViewModel = ViewModelCompiled.viewModel(
            AccountViewModel::class.java, entry, viewModelFactory, entry.defaultViewModelCreationExtras, composer
        ) as AccountViewModel
        val state = accountViewModel.accountState
        if (!state.isLoggedIn.value) {
            // The previous entry picks the logged-out screen. If one exists, profile creation is
            // drawn against it. If there is none, as when this is the first destination on the
            // stack, preferences are drawn.
            val previousBackStackEntry = this@UserAccountScreenEntry.navController.previousBackStackEntry
            if (previousBackStackEntry != null) {
                entry.savedStateHandle["NAVIGATING_FROM"] = "fromUserMenu"
                // Each branch's screen has a group of its own, so a branch taken after another
                // starts its screen afresh.
                composer.startReplaceGroup(-1143508402)
                ProfileCreateScreens.createProfileScreen(
                    0,
                    previousBackStackEntry,
                    this@UserAccountScreenEntry.navController,
                    composer,
                    this@UserAccountScreenEntry.content
                )
                composer.endReplaceGroup()
                return
            } else {
                composer.startReplaceGroup(-1143508403)
                PremiumUpgradeScreens.showUserPreferences(
                    0,
                    this@UserAccountScreenEntry.navController,
                    composer,
                    this@UserAccountScreenEntry.content
                )
                composer.endReplaceGroup()
                return
            }
        }
        // This is reached only when logged in. currentBackStackEntry is the top of the stack,
        // which need not be this composable's entry, for example while an exit animation still
        // draws it.
        val currentBackStackEntry3 = this@UserAccountScreenEntry.navController.currentBackStackEntry
        var previousBackStackEntry3: String? = null
        if (currentBackStackEntry3 != null) {
            // Hand the origin marker of the current entry back to the previous one
            if (currentBackStackEntry3.savedStateHandle.contains("NAVIGATING_FROM")) {
                val currentBackStackEntry4 = this@UserAccountScreenEntry.navController.currentBackStackEntry
                if (currentBackStackEntry4 != null) {
                    previousBackStackEntry3 = currentBackStackEntry4.savedStateHandle.get<String>("NAVIGATING_FROM")
                }
                val previousBackStackEntry5 = this@UserAccountScreenEntry.navController.previousBackStackEntry
                if (previousBackStackEntry5 != null) {
                    // The value read above may be null and is still written, leaving the previous
                    // entry with the key mapped to null. The key stays on the top entry, so each
                    // later call copies it again.
                    previousBackStackEntry5.savedStateHandle["NAVIGATING_FROM"] = previousBackStackEntry3
                }
            }
        }
        composer.startReplaceGroup(-1143508404)
        PremiumUpgradeScreens.showUserPreferences(
            0,
            this@UserAccountScreenEntry.navController,
            composer,
            this@UserAccountScreenEntry.content
        )
        composer.endReplaceGroup()
    }
}
