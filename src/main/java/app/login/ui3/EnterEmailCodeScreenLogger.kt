/*
 * Logs one analytics screen-view event for the email verification code screen per call: it reads
 * the view model's current user data preference, builds parameters from fixed screen, class and
 * group strings, and logs the event under the screen name.
 */
package app.login.ui3

import app.userlogin.flow.PinRecoveryViewModel
import app.support.Analytics
import app.support.AnalyticsMapper

private class EnterEmailCodeScreenLogger(private val viewModel: PinRecoveryViewModel) {
    operator fun invoke() {
            val value = viewModel.userDataPreference.value
            val screenName = "Forgot Username/Password: Enter Email Verification Code Screen"
            val screenClass =
                "Menu/Login/Login/ForgotUsernameOrPassword"
            val previousClass = "Menu/Login"

            val bundle = AnalyticsMapper.buildScreenViewParams(
                userDataPreference = value,
                tealiumId = screenClass,
                screenTitle = screenName,
                contentGroup = previousClass,

                )
            Analytics.logEvent(
                name = screenName,
                params = bundle
            )
    }
}
