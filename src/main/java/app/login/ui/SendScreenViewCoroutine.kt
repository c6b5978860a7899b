/*
 * Logs the screen view for the reset password send screen, with parameters built from the given
 * user preference.
 */
package app.login.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.Analytics
import app.support.AnalyticsMapper

suspend fun sendScreenViewCoroutine(preference: UserDataPreference){
    val userPreference = preference
    // No step or journey step number is given for this screen.
    val params = AnalyticsMapper.buildScreenViewParams(
        userDataPreference = userPreference,
        tealiumId = "Menu/Login/ResetPassword",
        screenTitle = "Forgot Username/Password: Reset Password: Send Email or Phone Number Screen",
        contentGroup = "Menu/Login",
        step = null,
        journeyStepNumber = null
    )
    // The event name is the same text as screenTitle above.
    Analytics.logEvent("Forgot Username/Password: Reset Password: Send Email or Phone Number Screen", params)
}
