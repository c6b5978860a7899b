/*
 * Renders success popup content inside AnimatedVisibility and always shows a confirm dialog. The
 * dialog's action is remembered per view model and navigation controller. When visible is true,
 * the content also logs a view action and launches screen-view tracking.
 */
package app.login.ui

import app.nav.Logger2 as A_2
import androidx.navigation.NavController as m
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.login2.LoginViewModel
import createclaim.ui.ProfileCancelAction

/**
 * Lambda class for the edit password success popup content.
 */
class SuccessPopupContent(
    private val visible: Boolean,
    private val viewModel: LoginViewModel,
    private val onDismiss: m,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        if (visible) {
            // Unlike the effect below, this call runs again on every recomposition while visible
            // is true.
            A_2.enterAction("Edit Password Success - PopUp - View").leaveAction()
            // Keyed on Unit, the tracking coroutine starts once while this branch stays composed.
            // If visible goes false and back to true, the tracking starts again.
            LaunchedEffect(
                key1 = Unit,
                block = { ProfileMenuTracker(viewModel) }
            )
        }

        val remembered: () -> Unit = remember(viewModel, onDismiss) {
            ProfileCancelAction(1, viewModel, onDismiss)
        }

        showConfirmDialog(remembered)
    }
}
