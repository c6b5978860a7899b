/*
 * Composable content taking PaddingValues that lays out the password screen: a scrollable form
 * column above a column with the submit button and secondary actions, plus an error dialog when an
 * error code is present. Handlers are small objects remembered against what they capture, so
 * recomposition reuses them. The fields, animated sections and submit button all read the shared
 * CommPrefsSearchViewModel and three InputWrapper states.
 */
package app.editpassword.ui

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.support.ErrorMessageTables
import app.userlogin.flow.LoginViewModel
import coil3.compose.k_2
import com.galberio.mobile.android.core.model.InputWrapper
import app.auth3.PasswordErrorState
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import app.profile.editpassword.EditPwdState
import app.profile.editpassword.TempPwdState
import app.editpassword.CommPrefsSearchViewModel

/**
 * Flags and focus requesters are fixed per instance, while the State parameters are read during
 * composition, so only those update without building a new instance.
 */
class PasswordScreenLayout(
    private val scrollState: ScrollState,
    private val focusManager: FocusManager,
    private val state: CommPrefsSearchViewModel,
    private val navigator: EditPwdState,
    private val context: Context,
    private val content: NavHostController,
    private val onAction: (String, SnackbarDuration, String) -> Unit,
    private val header: TempPwdState,
    private val showBanner: Boolean,
    private val emailFocus: FocusRequester,
    private val emailEnabled: Boolean,
    private val passwordFocus: FocusRequester,
    private val passwordEnabled: Boolean,
    private val viewModel: LoginViewModel,
    private val scope: CoroutineScope,
    private val confirmFocus: FocusRequester,
    private val confirmEnabled: Boolean,
    private val emailState: State<InputWrapper>,
    private val passwordState: State<InputWrapper>,
    private val confirmState: State<InputWrapper>,
    private val onSubmit: () -> Unit,
    private val isEnabled: Boolean,
    private val messageState: State<PasswordErrorState?>,
) : @Composable() (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Box(modifier = k_2.c(Modifier).padding(paddingValues)) {
            // pointerInput is keyed on Unit, so its gesture coroutine is not restarted on
            // recomposition; the tap handler is remembered against focusManager.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(scrollState)
                    .padding(start = dimensionResource(2131165318), end = dimensionResource(2131165318))
                    .pointerInput(Unit, remember(focusManager) { ClearFocusOnTapHandler(focusManager) }),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Column {
                    // Unscoped overload, not the ColumnScope one
                    androidx.compose.animation.AnimatedVisibility(
                        visible = state.isVisible.value,
                        content = PasswordAnimatedContent(viewModel, scope, state, content),
                    )
                    // The named arguments carry, in order, the EditPwdState, the Context, the
                    // NavHostController, the onAction callback and the shared view model.
                    HandleEditPasswordState(
                        emailFocus = navigator,
                        onEmailUnavailable = context,
                        onApiError = content,
                        onOtpSuccessfulNavigation = onAction,
                        onSessionLogout = state,
                    )
                    HandleTempPasswordState(
                        header = header,
                        showBanner = state,
                    )
                    // Visible only while showBanner is true; the field inside reads emailState
                    // with confirmFocus and confirmEnabled.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showBanner,
                        content = PasswordFieldAnimatedContent(confirmFocus, state, confirmEnabled, emailState),
                    )
                    // NewPasswordField uses emailFocus, emailEnabled and passwordState;
                    // PasswordRequirements checks the same passwordState value;
                    // ConfirmPasswordField uses passwordFocus, passwordEnabled and confirmState.
                    NewPasswordField(emailFocus, passwordState.value, state, emailEnabled)
                    PasswordRequirements(state, passwordState.value)
                    ConfirmPasswordField(passwordFocus, confirmState.value, state, passwordEnabled)
                }
                Column {
                    // Rebuilt only when one of its four captured inputs changes, giving
                    // EditPasswordSubmit a stable click handler.
                    val onSubmitClick = remember(scope, showBanner, viewModel, onSubmit) {
                        SubmitPasswordAction(scope, onSubmit, showBanner, viewModel)
                    }
                    // Receives, in order, the click handler, the isEnabled flag, the view model,
                    // then the .value of the email, password and confirm wrappers and the
                    // showBanner flag.
                    EditPasswordSubmit(
                        passwordFocus = onSubmitClick,
                        emailFocus = isEnabled,
                        content = state,
                        emailUnavailable = emailState.value.value,
                        otpSuccessfulNavigation = passwordState.value.value,
                        offset = confirmState.value.value,
                        showBanner = showBanner,
                    )
                    SecondaryActions(content, Modifier, viewModel)
                }
            }
            // Nothing is composed here when messageState holds null or the error carries no code.
            val errorState = messageState.value
            if (errorState != null) {
                val errorCode = errorState.errorCode
                if (errorCode != null) {
                    // Only the code "20179" counts as breached: it swaps in a fixed string
                    // resource and changes the dismiss handler, while any other code is looked up
                    // through ErrorMessageTables.
                    val isBreached = errorCode == "20179"
                    val breachedTracker = remember(isBreached, viewModel) {
                        BreachedPasswordViewTracker(isBreached, viewModel)
                    }
                    // Keyed on Unit, so the tracker runs once when this branch enters composition;
                    // a later change of isBreached while it stays composed does not relaunch it.
                    LaunchedEffect(key1 = Unit, block = breachedTracker)
                    val resolvedError = if (isBreached) {
                        stringResource(2131821204)
                    } else {
                        ErrorMessageTables.getApiErrorMessage(LocalContext.current, errorCode)
                    }
                    val onDismiss = remember(state, isBreached) {
                        PasswordUpdateSuccessLambda(state, isBreached)
                    }
                    // errorState.shouldShowDialog is forwarded as is, so ErrorDialog rather than
                    // this branch decides whether the dialog shows.
                    ErrorDialog(
                        state,
                        errorState.shouldShowDialog,
                        resolvedError,
                        onAction,
                        isBreached,
                        onDismiss,
                    )
                }
            }
        }
    }
}
