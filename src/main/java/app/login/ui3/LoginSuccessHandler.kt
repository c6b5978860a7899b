/*
 * After a successful login, shows the message, logs a screen-view event, marks home and preference
 * data for refresh on the current back stack entry, then navigates home.
 */
package app.login.ui3

import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import app.support.Analytics
import app.support.AnalyticsMapper
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.navigation.destination.HomeDestination
import kotlinx.coroutines.CoroutineScope

class LoginSuccessHandler(private val showMessage: (String, SnackbarDuration, String?) -> Unit, private val message: String, private val loginViewModel: LoginViewModel, private val navController: NavHostController) : suspend (CoroutineScope) -> Unit by {
    showMessage(message, SnackbarDuration.Short, "success")
    /**
     * Screen-view parameters come from the current user preference value under the Menu/Login
     * path.
     */
    Analytics.logEvent("Success! You are now logged in. Screen", AnalyticsMapper.buildScreenViewParams(loginViewModel.userDataPreference.value, "Menu/Login", "Success! You are now logged in. Screen", "Login", null, null))
    // Ask the screens below to reload their data once home is shown
    navController.currentBackStackEntry?.savedStateHandle?.set("isHomeDataRefreshRequired", true)
    navController.currentBackStackEntry?.savedStateHandle?.set("isPrefDataRefreshRequired", true)
    /**
     * Navigation must follow both flag writes; afterwards currentBackStackEntry would be the new
     * home entry instead of this screen's.
     */
    navController.navigate(HomeDestination.HomeScreen())
}
