package app.login.ui3

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.login2.ForgotPasswordViewModel
import app.resetpassword.PasswordResetActions
import app.resetpassword.ResetPasswordState
import app.support.FieldKey
import app.ui.theme2.AppColors
import app.userlogin.flow.PinRecoveryViewModel
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.event.VerifyPinState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The body of the PIN screen (VerifyPinScreen): the address the PIN went to, the six boxes, the
 * invalid-PIN message, the link that sends a new PIN and the submit button, with the effects of
 * the forgotten-password request (a new PIN) and of the verification.
 */
@Composable
fun ScreenContentLambda(
    configuration: Configuration,
    state: ScrollState,
    events: Flow<ScreenEvent>,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    resetPasswordState: ResetPasswordState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    navController: NavController,
    coroutineScope: CoroutineScope,
    enabled: Boolean,
    resetPasswordViewModel: ForgotPasswordViewModel,
    isBusy: Boolean,
    viewModel: PinRecoveryViewModel,
    pinState: VerifyPinState,
    isSocial: Boolean,
    isSocialLogin: Boolean,
    label: String?,
    pinFieldState: MutableState<Boolean>,
    missingPinMessage: String,
    requestState: State<Boolean>,
    offset: MutableFloatState,
) {
    val requesters = remember { List(6) { FocusRequester() } }
    val pinKeys = listOf(FieldKey.PIN1, FieldKey.PIN2, FieldKey.PIN3, FieldKey.PIN4, FieldKey.PIN5, FieldKey.PIN6)
    val email = label.orEmpty()

    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(2131165318))
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The view model's focus events move the focus from box to box and show or hide the
        // keyboard.
        LaunchedEffect(Unit) {
            events.collect { event ->
                when (event) {
                    is ScreenEvent.TextFieldFocused -> pinKeys.indexOf(event.textFieldKey).takeIf { it >= 0 }?.let { requesters[it].requestFocus() }
                    is ScreenEvent.VisibilityChanged -> if (event.flag) keyboardController?.show() else keyboardController?.hide()
                    else -> focusManager.clearFocus()
                }
            }
        }
        // A new PIN asked for from here goes through the forgotten-password request again.
        ResetPasswordContent(
            resetPasswordState, showSnackBar, context, navController, coroutineScope,
            requestState.value, enabled
        ) { resetPasswordViewModel.clearResetPasswordState() }
        VerifyPinEffects(pinState, showSnackBar, navController, context, coroutineScope, viewModel, isSocial, isBusy, enabled)
        HelpTextLink()
        MaskedPinLabel(email)
        PinInputRow(viewModel, requesters[0], requesters[1], requesters[2], requesters[3], requesters[4], requesters[5], coroutineScope)
        if (pinFieldState.value) {
            Text(
                text = stringResource(R.string.lp_verify_pin_error_msg_text),
                color = AppColors.ErrorLight,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(top = dimensionResource(2131165390)),
            )
        }
        PrimaryActionButton(Modifier) {
            coroutineScope.launch {
                resetPasswordViewModel.onSubmit(
                    PasswordResetActions.SendResetPassword(
                        resetPasswordViewModel.userNameField.value.value,
                        resetPasswordViewModel.emailField.value.value,
                    )
                )
            }
        }
        SubmitButton(submitPinClick(viewModel, isSocialLogin, email, context, showSnackBar, missingPinMessage))
    }
}
