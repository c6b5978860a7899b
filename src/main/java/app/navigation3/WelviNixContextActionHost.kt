/*
 * Shows the membership details screen from MembershipScreens as destination content, passing the
 * controller, Context and callback this object holds.
 */
package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import createclaim.ui.NavArgValidator
import app.navigation.screens.MembershipScreens
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
class WelviNixContextActionHost(
    @JvmField val navHostController: NavHostController,
    @JvmField val appContext: Context,
    @JvmField val actionCallback: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        bodyParam: AnimatedContentScope,
        navBackEntry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // Only this validation call sees the flags, scope and entry. showMembershipDetailsScreen
        // takes its composer and a literal 0 last, after the controller, Context and callback, and
        // gets no back stack entry.
        NavArgValidator.validateNavArgs(flags, bodyParam, "\$this\$composable", navBackEntry, "it")
        MembershipScreens.showMembershipDetailsScreen(
            navHostController,
            appContext,
            actionCallback,
            composer, 0)
    }
}
