/*
 * Lays out the reset-password form inside scaffold padding as one vertically scrolling column. The
 * order is result dialogs, header, user name field, email field, a spacer, and then the reset
 * button with its instruction text. The composable owns no state of its own. The view model, focus
 * requesters, field states and callbacks all come from the caller and pass straight through to the
 * child composables.
 */
package app.login.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.core.model.InputWrapper
import app.login2.ForgotPasswordViewModel
import app.resetpassword.ResetPasswordState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * userNameField and emailField are read with .value here, so this composable recomposes whenever
 * either field state changes. The unwrapped InputWrapper values are then passed down.
 */
@Composable
fun ResetPasswordFormContent(
    navController: NavHostController,
    context: Context,
    state: ResetPasswordState,
    showSnackbar: (String, SnackbarDuration, String?) -> Unit,
    viewModel: ForgotPasswordViewModel,
    showErrorFlag: Boolean,
    isEnabled: Boolean,
    userNameFocusRequester: FocusRequester,
    emailFocusRequester: FocusRequester,
    onResetPasswordClick: () -> Unit,
    coroutineScope: CoroutineScope,
    userNameField: State<InputWrapper>,
    emailField: State<InputWrapper>,
    paddingValues: PaddingValues
) {
    // The outer column applies the scaffold's paddingValues. Only the inner column scrolls, so
    // that padding stays outside the scrolled area.
    Column(modifier = Modifier.padding(paddingValues)) {
        // Modifier order matters: the scroll is applied before the horizontal padding, so the
        // padding scrolls with the content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dimensionResource(R.dimen.horizontal_padding))
                .fillMaxSize()
        ) {
            /**result dialogs*/
            ResetPasswordResult(
                navController,
                context,
                state,
                showSnackbar,
                viewModel,
                showErrorFlag,
                isEnabled
            )

            /**reset password header*/
            ResetPasswordHeader(
                isEnabled
            )

            /**username*/
            UserNameField(
                resetPasswordViewModel = viewModel,
                userName = userNameField.value,
                userNameFocusRequester = userNameFocusRequester
            )

            /**email*/
            EmailField(
                resetPasswordViewModel = viewModel,
                email = emailField.value,
                emailFocusRequester = emailFocusRequester
            )

            // Separates the input fields from the reset button section that follows.
            Spacer(modifier = Modifier.fillMaxSize())

            /**reset button and instruction text*/
            ResetPasswordForm(
                navController,
                viewModel,
                onResetPasswordClick,
                coroutineScope,
                userNameField.value,
                emailField.value
            )
        }
    }
}
