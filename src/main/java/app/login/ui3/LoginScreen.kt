package app.login.ui3

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.emailverification.SignUpViewModel
import app.support.ErrorMessageTables
import app.ui.LoadingDialog
import app.ui.TypedButton
import app.userlogin.flow.LoginViewModel
import buttons.ButtonStyle
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.LoginState
import kotlinx.coroutines.launch

/*
 * The login tab of the login and sign-up screen (HomeTab.LoginTab): the user ID and password
 * fields, the log-in button, the links to the forgotten-credentials sheet and to a new profile,
 * and what the view model's login state asks for: a progress dialog while the login runs, the
 * service's message when it fails, and on success PostLoginNavigation's next screen.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    onLoginSuccessAction: () -> Unit,
    viewModel: LoginViewModel,
    onCreateProfileClicked: () -> Unit,
    navigateFrom: String,
    trackingNumber: String,
    selectedDeliveryLocation: String,
    modalBottomSheetState: SheetState,
    signUpViewModel: SignUpViewModel,
) {
    val scope = rememberCoroutineScope()
    val userId by viewModel.userId.collectAsState()
    val password by viewModel.password.collectAsState()
    val loginState = viewModel.loginState.value
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        showLoginContent(
            loginState,
            showSnackBar,
            viewModel,
            onLoginSuccessAction,
            viewModel.rememberMe.value,
            navController as NavHostController,
            userId.value,
            password.value,
            loginState.loading,
        ) { }
        Box(modifier = Modifier.padding(dimensionResource(2131165318))) {
            // The forgotten user ID or password sheet of SignUpScreen.
            TypedButton(stringResource(2131823439), buttonType = ButtonStyle.OUTLINED_NO_ICON, onClick = {
                viewModel.setBottomSheetDialog(UserLoginAction.FORGET_USER_NAME_PWD)
                scope.launch { modalBottomSheetState.show() }
            })
        }
        Box(modifier = Modifier.padding(dimensionResource(2131165318))) {
            TypedButton(stringResource(R.string.signup_tab_create_profile), buttonType = ButtonStyle.OUTLINED_NO_ICON, onClick = onCreateProfileClicked)
        }
    }
    loginSuccessNavigation(viewModel, navController, navigateFrom, false, showSnackBar)
    // A refusal that asks for another screen (the terms to accept again, a new password) leads there.
    if (loginState.errorCode != null) {
        LaunchedEffect(loginState) {
            LoginErrorRedirect(loginState, navController as NavHostController, false, trackingNumber, navigateFrom, viewModel)()
        }
    }
}

/** The fields and the log-in button; [onLogin] runs the login with the fields' current values. */
@Composable
fun showLoginContent(
    loginState: LoginState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    viewModel: LoginViewModel,
    onLogin: () -> Any?,
    rememberMe: Boolean,
    navigator: NavHostController,
    username: String,
    password: String,
    isLoading: Boolean,
    onChange: (Any?) -> Unit,
) {
    val userId by viewModel.userId.collectAsState()
    val passwordInput by viewModel.password.collectAsState()
    val userIdFocus = remember { FocusRequester() }
    val passwordFocus = remember { FocusRequester() }
    showUserIdField(userIdFocus, userId, viewModel)
    showPasswordField(passwordFocus, passwordInput, viewModel, viewModel.isPasswordVisible.value)
    showLoginButton { onLogin() }
    if (isLoading) {
        LoadingDialog { }
    }
    showLoginErrors(loginState, viewModel, { viewModel.resetLoginState() }, showSnackBar, LocalContext.current, onChange, navigator, rememberMe, username, password)
}

@Composable
fun showUserIdField(focusRequester: FocusRequester, input: InputWrapper, viewModel: LoginViewModel) =
    userIdField(focusRequester, input, viewModel)

@Composable
fun showPasswordField(focusRequester: FocusRequester, input: InputWrapper, viewModel: LoginViewModel, enabled: Boolean) =
    passwordField(focusRequester, input, viewModel, enabled)

@Composable
fun showLoginButton(onClick: () -> Unit) {
    TypedButton(
        stringResource(2131823788),
        Modifier.padding(dimensionResource(2131165318)),
        ButtonStyle.FILLED,
        onClick,
    )
}

/**
 * A failed login shows the message the error code maps to (else the service's own message) and
 * leaves the state idle again through [onAction], so the same error is not shown twice.
 */
@Composable
fun showLoginErrors(
    loginState: LoginState,
    viewModel: LoginViewModel,
    onAction: () -> Any?,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    onNavigate: (Any?) -> Unit,
    navigator: NavHostController,
    enabled: Boolean,
    email: String,
    password: String,
) {
    val code = loginState.errorCode ?: return
    LaunchedEffect(loginState) {
        val mapped = ErrorMessageTables.getApiErrorMessage(context, code)
        showSnackBar(mapped.ifEmpty { loginState.errorMessage.orEmpty() }, SnackbarDuration.Short, "failed")
        onAction()
    }
}

/** A login that succeeded goes where PostLoginNavigation sends a user who came from [navigateFrom]. */
@Composable
internal fun loginSuccessNavigation(
    viewModel: LoginViewModel,
    navigator: NavController,
    navigateFrom: String,
    isSocialLogin: Boolean,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    val loginState = viewModel.loginState.value
    val response = loginState.loginResponse ?: return
    if (response.errorResponse != null || loginState.errorCode != null) return
    val successMessage = stringResource(R.string.success_message)
    LaunchedEffect(response) {
        PostLoginNavigation(false, navigator, showSnackBar, viewModel, successMessage, navigateFrom, loginState, isSocialLogin, "")()
    }
}
