/*
 * Logs the user out, resyncs user data, then sends navigation to the create-profile screen through
 * cookieState. Any exception is logged instead of thrown.
 */
package app.account3

import app.di.LogHelper
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

class LogOutCreateProfileAction(
    val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        try {
            viewModel.logOut()
            viewModel.repository.syncUserData()
        } catch (e: Exception) {
            LogHelper.logMessage(
                "LogOutError ",
                e.message
            )
            // A failed logout or sync skips the navigation.
            return
        }
        try {
            viewModel.cookieState.value = LoginAndSignUpDestination.CreateProfileScreen()
        } catch (e: Exception) {
            LogHelper.logMessage(
                "LogOutError ",
                e.message
            )
        }
    }
}
