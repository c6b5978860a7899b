package app.login.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.LoadingDialog
import app.ui.TypedButton
import app.userlogin.flow.LoginViewModel
import buttons.ButtonStyle
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/*
 * The parts of the login form in LoginScreens2 that it names: what the login state asks for, the
 * bottom sheet of the forgotten credentials, and the way to the forgotten user ID.
 */

/**
 * A progress dialog while the login runs (when [showProgress]), the message of a failed login
 * (reported to [onMessageShown] as well), and on success PostLoginNavigation's next screen for a
 * user who came from [navigateFrom].
 */
@Composable
fun loginStateHandler(
    loginState: LoginState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    viewModel: LoginViewModel,
    openBottomSheet: () -> Job,
    isSocialLogin: Boolean,
    navController: NavController,
    socialName: String,
    navigateFrom: String,
    showProgress: Boolean,
    onMessageShown: (String) -> Unit,
) {
    if (showProgress && loginState.loading) {
        LoadingDialog { }
    }
    val reportingSnackBar: (String, SnackbarDuration, String) -> Unit = { message, duration, type ->
        showSnackBar(message, duration, type)
        onMessageShown(message)
    }
    showLoginErrors(loginState, viewModel, { viewModel.resetLoginState() }, reportingSnackBar, androidx.compose.ui.platform.LocalContext.current,
        { }, navController as androidx.navigation.NavHostController, false, socialName, "")
    loginSuccessNavigation(viewModel, navController, navigateFrom, isSocialLogin, showSnackBar)
}

/**
 * The sheet of [action]: for the forgotten credentials, the choice between the forgotten user ID
 * and the forgotten password (R.array.forgotIdPasswordDialogList), each closing the sheet first.
 */
@Composable
fun loginBottomSheet(
    action: UserLoginAction?,
    scope: CoroutineScope,
    navController: NavController,
    verifyEmailViewModel: VerifyEmailViewModel,
    closeSheet: () -> Any?,
    userDataPreference: UserDataPreference,
    userId: InputWrapper,
    password: InputWrapper,
) {
    when (action) {
        UserLoginAction.FORGET_USER_NAME_PWD -> {
            val options = stringArrayResource(R.array.forgotIdPasswordDialogList)
            Column(modifier = Modifier.padding(dimensionResource(2131165318))) {
                TypedButton(options[0], buttonType = ButtonStyle.OUTLINED_NO_ICON, onClick = {
                    closeSheet()
                    navController.navigate(LoginAndSignUpDestination.SendPelleNorScreen())
                })
                TypedButton(options[1], buttonType = ButtonStyle.OUTLINED_NO_ICON, onClick = {
                    closeSheet()
                    navController.navigate(LoginAndSignUpDestination.ResetPasswordScreen())
                })
            }
        }
        null -> Unit
    }
}

/**
 * The sheet of [action] in the form SignUpScreen calls it (with no scope of its own): the same
 * sheet as [loginBottomSheet].
 */
@Composable
fun showVerifyEmailSheet(
    action: UserLoginAction,
    closeSheet: () -> Unit,
    navController: NavHostController,
    userDataPreference: UserDataPreference,
    verifyEmailViewModel: VerifyEmailViewModel,
    userId: InputWrapper,
    password: InputWrapper,
) = loginBottomSheet(action, rememberCoroutineScope(), navController, verifyEmailViewModel, closeSheet, userDataPreference, userId, password)

/**
 * The forgotten user ID from the login form that links a social account: the social profile's
 * names, phone and user ID stay with the link screen (they are its route's arguments), so only
 * where the user came from goes on.
 */
fun NavController.navigateToForgotUserId(
    firstName: String,
    lastName: String,
    phoneNumber: String,
    userId: String,
    navigateFrom: String,
) {
    navigate(LoginAndSignUpDestination.SendPelleNorScreen(hasNavigateFromSocialLogin = true, navigateFrom = navigateFrom))
}
