package app.forgotusername

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import components.TopBar

/** Reports the forgotten-user-ID screen, from the login form or from a social login. */
fun trackReminderScreen(isSocialLogin: Boolean) {
    val title = if (isSocialLogin) "Social Login: Forgot User ID Screen" else "Forgot User ID Screen"
    Analytics.logEvent(title, AnalyticsMapper.buildScreenViewParams(null, "Menu/Login", title, "Login"))
}

/** Moves the focus and the keyboard as the view model's one-off events ask. */
fun handleReminderEvent(
    event: ScreenEvent,
    userData: UserDataPreference?,
    focusManager: FocusManager,
    userName: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    when (event) {
        is ScreenEvent.TextFieldFocused -> userName.requestFocus()
        is ScreenEvent.VisibilityChanged -> if (event.flag) keyboardController?.show() else keyboardController?.hide()
        else -> focusManager.clearFocus()
    }
}

/** The screen's top bar; its back icon goes back the way system back does. */
@Composable
fun ReminderTopBar(navController: NavController, username: String) {
    TopBar(
        title = stringResource(R.string.forgot_login),
        navigationIcon = painterResource(R.drawable.ic_back_icon),
        onNavigationClick = { handleNavigationResult(navController, username) },
        navigationIconDescription = stringResource(2131821261),
    )
}

/** Opens the carrier's help pages (AppConfig.helpUrl) in the browser. */
fun navigateToContactUs(navController: NavController, username: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.helpUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    navController.context.startActivity(intent)
}

/** Reports that the signed-in user was asked to log out before the user ID mail is sent. */
fun logLogoutAlertShown(userData: UserDataPreference?) {
    val title = "Forgot User ID: Log Out Alert"
    Analytics.logEvent(title, AnalyticsMapper.buildScreenViewParams(userData, "Menu/Login", title, "Login"))
}
