/*
 * Wraps a navigation controller and a flag as a composable lambda that renders
 * ResetPasswordContent with them.
 */
package app.login.ui

import androidx.navigation.NavController as m
import androidx.compose.runtime.Composable

class ContentLambda(
    private val content: m,
    private val visible: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ResetPasswordContent(navController = content, isSocialLoggedIn = visible)
    }
}
