package app.login.ui

import app.login2.LoginViewModel
import app.support.Analytics
import app.support.AnalyticsMapper

private fun LoginViewModel.trackResetPasswordScreen() {
    // This goes only through Analytics.logEvent, without the LanvoTro event that other login
    // screens also send.
    Analytics.logEvent(
        name = "Forgot Username/Password: Reset Password - New Password Screen",
        params = AnalyticsMapper.buildScreenViewParams(
            userPreference,
            "Menu/Login/ResetUpdatePassword",
            "Forgot Username/Password: Reset Password - New Password Screen",
            "Menu/Login",
            null,
            null
        )
    )
}
