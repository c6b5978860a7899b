/*
 * Builds the body of a padded screen as one column with several parts in order. The API-state and
 * login-state handlers come first. A scrollable, weighted inner column follows, holding the
 * password field and its animated description. After it come the password screen, a success popup
 * and an optional error snackbar. Every constructor value comes from the caller and is only passed
 * down. The MutableState holders are read during composition, so changes to input, sheet or error
 * state recompose this body, and the shared view model supplies the flags for both
 * AnimatedVisibility blocks.
 */
package app.login.ui

import androidx.compose.runtime.MutableState
import app.ui.KeyboardState as X1_2
import androidx.navigation.NavController as m
import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.auth3.PasswordErrorState
import app.login2.LoginViewModel
import app.resetpassword.ResetPasswordState
import app.support.ErrorMessageTables
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.LoginState

/**
 * Lambda class for reset password form content.
 */
class LoginScreenContent(
    private val loginForm: ResetPasswordState,
    private val footer: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val viewModel: LoginViewModel,
    private val enabled: Boolean,
    private val keyboardVisible: Boolean,
    private val loginState: LoginState,
    private val onDismiss: m,
    private val focusManager: FocusManager,
    private val configuration: Configuration,
    private val onClose: () -> Unit,
    private val inputWrapper: MutableState<InputWrapper>,
    private val focusRequester: FocusRequester,
    private val showHint: Boolean,
    private val sheetState: MutableState<X1_2>,
    private val errorState: MutableState<PasswordErrorState>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // Applies the padding handed to invoke, so no content is drawn into the space the caller
        // reserves around it.
        val modifier = Modifier.padding(it)

        // The outer column puts its children in a fixed order. The scrolling form gets weight 1,
        // so it fills whatever height is left after the unweighted siblings above and below it are
        // measured.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                HandleApiState(
                    resetForm = loginForm,
                    footer = footer,
                    context = context,
                    viewModel = viewModel,
                    inputState = inputWrapper.value,
                    isEnable = enabled,
                    isSystemInsetBottom = keyboardVisible
                )
                HandleLoginState(
                    loginState = loginState,
                    footer = footer,
                    onDismiss = onDismiss,
                    context = context,
                    viewModel = viewModel
                )

                val zZero = V0_2.c(V0_2.e(Modifier, 1.0f), 1.0f).verticalScroll(rememberScrollState())
                val scrollModifier = zZero.padding(end = dimensionResource(2131165318))
                val flexModifier = scrollModifier.weight(1.0f)
                val remember = remember(focusManager) {
                    // remember keeps one handler per focus manager, so recomposition does not
                    // allocate a new tap handler unless the focus manager itself changes.
                    TapGestureHandler(focusManager)
                }
                val tapModifier = flexModifier.pointerInput(Unit, remember)

                Column(
                    modifier = tapModifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        val paddedModifier = Modifier.padding(
                            start = dimensionResource(2131165318)
                        )

                        Box(
                            modifier = paddedModifier,
                            contentAlignment = Alignment.TopStart,
                            content = {
                                PasswordField(
                                    focusRequester = focusRequester,
                                    inputWrapper = inputWrapper.value,
                                    viewModel = viewModel,
                                    showHint = showHint,
                                    keyboardVisible = keyboardVisible
                                )
                            }
                        )

                        // Password description with AnimatedVisibility
                        AnimatedVisibility(
                            visible = viewModel.isLoggingIn.value,
                            content = InputStateContent(inputWrapper),
                        )
                    }
                )

                // In landscape the password screen is shown only while the sheet is closed
                val orientation = configuration.orientation
                if (orientation != 1) {
                    // Configuration.orientation is 1 for portrait and 2 for landscape. Any other
                    // value, such as 0 for undefined, reaches this branch and shows the password
                    // screen unconditionally.
                    if (orientation != 2) {
                        PasswordScreen(
                            onDismiss = onDismiss,
                            onClose = onClose,
                            viewModel = viewModel
                        )
                    } else {
                        // Reading sheetState.value here makes the landscape layout recompose when
                        // the sheet state changes, adding or removing the password screen.
                        if (sheetState.value == X1_2.Closed) {
                            PasswordScreen(
                                onDismiss = onDismiss,
                                onClose = onClose,
                                viewModel = viewModel
                            )
                        }
                    }
                } else {
                    // Portrait shows the password screen directly. All three calls take identical
                    // arguments, so only the landscape sheet check can leave the screen out.
                    PasswordScreen(
                        onDismiss = onDismiss,
                        onClose = onClose,
                        viewModel = viewModel
                    )
                }
                AnimatedVisibility(
                    visible = viewModel.isEnabled.value,
                    content = SuccessPopupContent(
                        visible = keyboardVisible,
                        viewModel = viewModel,
                        onDismiss = onDismiss,
                    ),
                )
                errorState.value?.let {
                    // Nothing is shown when the error state or its code is null. Otherwise a
                    // message is chosen and handed to the snackbar handler together with the
                    // dialog flag.
                    it.errorCode?.let { errorCode ->
                        val isAddressError = errorCode == "20179"
                        // Only an exact match with this one literal code sets the flag. For
                        // example, any other code string, including one that merely contains it,
                        // takes the table lookup instead.
                        val errorMessage = if (isAddressError) {
                            stringResource(2131821204)
                        } else {
                            // The lookup uses LocalContext.current rather than the constructor's
                            // context, so it reads the context of the current composition.
                            ErrorMessageTables.getApiErrorMessage(LocalContext.current, errorCode)
                        }
                        val shouldShowDialog = it.shouldShowDialog
                        // Keyed on the view model and the flag, so the setup object is rebuilt
                        // only when one of them changes, not each time a new message text is
                        // chosen.
                        val remembered = remember(viewModel, isAddressError) {
                            ComposeScreenSetup(viewModel, isAddressError)
                        }
                        // The snackbar handler gets the raw flag, the message, the setup built
                        // from that same flag, and the footer callback already given to
                        // HandleApiState and HandleLoginState above.
                        HandleErrorSnackBar(
                            viewModel,
                            shouldShowDialog,
                            footer,
                            isAddressError,
                            errorMessage,
                            remembered
                        )
                    }
                }
            }
        )
    }
}
