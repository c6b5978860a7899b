/*
 * Wraps the login footer as an invokable composable, passing the navigation controller and
 * coroutine scope through and enabling the footer only when the flow came from social login.
 */
package app.login.ui3

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

private class PinScreenContent(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val fromSocialLogin: Boolean
) {
    @Composable
    operator fun invoke() {
        LoginFooter(
            navController = navController,
            coroutineScope = scope,
            enabled = fromSocialLogin
        )
    }
}
