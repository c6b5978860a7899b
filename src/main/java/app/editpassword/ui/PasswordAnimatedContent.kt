/*
 * Animated-visibility content that logs the temporary-password success view and shows the confirm
 * dialog, whose callback is a navigation helper remembered against scope, view model, state and
 * nav controller.
 */
package app.editpassword.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.login.ui.showConfirmDialog
import app.userlogin.flow.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import app.editpassword.CommPrefsSearchViewModel

class PasswordAnimatedContent(private val viewModel: LoginViewModel, private val scope: CoroutineScope, private val state: CommPrefsSearchViewModel, private val content: NavHostController) :
    @Composable() AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        val pwdSuccessLogger = remember(viewModel) { TempPasswordSuccessLogger(viewModel) }
        // Keyed on Unit, so the logging block runs once per entry into composition and is not
        // relaunched on recomposition.
        LaunchedEffect(key1 = Unit, block = pwdSuccessLogger)
        val navigateUp = remember(scope, viewModel, state, content) {
            ChangeDeliveryNavHelpers(scope, state, content, viewModel, 0)
        }
        showConfirmDialog(navigateUp)
    }
}
