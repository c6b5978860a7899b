package app.ui.delivery

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.navigation.NavController
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The small actions of the tracking card (TrackingCards.kt) that a signed-out receiver of a
 * package sees among its upgrade options, written from the card's calls.
 */

/** The card's buttons are read out as buttons (kind 0). */
class OutlinedButtonSemantics(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
    }
}

/** As [OutlinedButtonSemantics], for the filled button. */
class FilledButtonSemantics(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
    }
}

/** The filled button opens the card's dialog: [state] set (kind 0). */
class StateSetterLambda(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

/** The dialog's cancel closes it. */
class CancelPopupAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

/** The dialog's "no" closes it. */
class OtpPopupAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

/**
 * The outlined button of a signed-out user: tracked, then the profile's creation, flagged as coming
 * from the upgrade, for the package [trackingNumber].
 */
class RedirectLoginAction(
    private val scope: CoroutineScope,
    private val userDataPreference: UserDataPreference,
    private val isPrimary: Boolean,
    private val navController: NavController,
    private val trackingNumber: String,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            Analytics.trackState("Change Delivery Options: Upgrade to Ground - Sign Up",
                AnalyticsMapper.buildButtonClickParams(userDataPreference, "ChangeDelivery/Options/UpgradeToGroundSignUp", "Change Delivery Options: Upgrade to Ground - Sign Up", "ChangeDelivery"))
        }
        navController.navigate(LoginAndSignUpDestination.CreateProfileScreen(navigateFromUpgradeToUps = true, trackingNumber = trackingNumber))
    }
}
