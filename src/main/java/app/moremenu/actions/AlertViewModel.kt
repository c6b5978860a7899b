package app.moremenu.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.account3.HomeViewModel
import app.payment.ReactLauncher
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

/**
 * The more menu's pickups card: a signed-out user goes to the login, which returns to the pickup;
 * a signed-in one opens the pickup scheduling, and showProgressAlert is set so that the hub knows,
 * on its return, that an action ran.
 */
class AlertViewModel(
    private val userDataPreference: UserDataPreference,
    private val navController: NavHostController,
    private val showProgressAlert: MutableState<Boolean>,
    private val viewModel: HomeViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (userDataPreference.loginStatus == LoginStatus.LoggedOut) {
            navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_PICKUP")
            navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
        } else {
            showProgressAlert.value = true
            ReactLauncher.launch(context, ReactNativeEntryPayload.createFeaturePickup("pickupSchedule", nativeScreenName = "MORE_TAB"))
        }
    }
}
