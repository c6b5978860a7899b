/*
 * Packs three unrelated actions into one no-argument callback, chosen by kind: confirming a
 * shipping notification, finishing a premium confirmation, and picking a leave-at option. Every
 * input is stored in an untyped field whose meaning depends on kind, and invoke casts each one
 * back to the type its branch needs. Kind 1 is built by the typed constructor; other kinds come
 * through the generic one, which takes the kind as an argument.
 */
package app.shipping

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import app.additionaloptions.ShippingNotificationState
import app.analytics2.PremiumConfirmationDoneHandler
import app.analytics2.PremiumUpgradeDoneTracker
import app.analytics2.UserAccountNavigation
import sysator.SysaTorViewModel
import app.premium4.PremiumConfirmationState
import premiumupgrade2.PremiumUpgradeTracker
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.preferences.brineren.model.LeaveAt
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class PostActionLambda : Function0<Unit> {
    /**
     * 0 selects the shipping notification branch, 1 the premium confirmation branch, and any other
     * value the leave-at branch.
     */
    val kind: Int
    /**
     * Each of these five fields holds whatever its branch needs; in the leave-at branch, scope
     * holds the LeaveAt, model the view model and navController the expanded flag, so a value of
     * the wrong type throws ClassCastException in invoke.
     */
    val scope: Any
    val state: Any
    val navController: Any
    val model: Any
    val message: Any

    constructor(navController: androidx.navigation.NavController, model: PreferencesDataModel, state: PremiumConfirmationState, scope: CoroutineScope, message: PremiumUpgradeTracker) {
        kind = 1
        this.scope = scope
        this.state = state
        this.navController = navController
        this.model = model
        this.message = message
    }

    /**
     * The message is always a String here; kind 0 uses it as the alert text and the leave-at
     * branch uses it as the saved description.
     */
    constructor(state: Any, scope: Any, model: Any, message: String, navController: Any, kind: Int) {
        this.kind = kind
        this.state = state
        this.scope = scope
        this.model = model
        this.message = message
        this.navController = navController
    }

    override fun invoke() {
        when (kind) {
            // Shipping notification confirmed: report success and hand the model back
            0 -> {
                val notificationState = this.state as ShippingNotificationState
                val coroutineScope = this.scope as CoroutineScope
                val onShowAlert = this.model as (String, SnackbarDuration, String) -> Unit
                val alertMessage = this.message as String
                val controller = this.navController as androidx.navigation.NavController
                val notification = notificationState.notificationModel()
                // With no notification model the whole branch is skipped: no coroutine, no alert,
                // and the screen stays put.
                if (notification != null) {
                    // The coroutine is started but not awaited, so the alert and the back
                    // navigation happen at once.
                    coroutineScope.launch(block = ShippingNotificationCoroutine(notificationState))
                    onShowAlert(alertMessage, SnackbarDuration.Short, "success")
                    // The notification is stored under "SHIPPING_NOTIFICATION" before popBackStack() runs, so
                    // the previous entry gets it; any null along the chain skips the store
                    // silently.
                    controller.previousBackStackEntry?.savedStateHandle?.set("SHIPPING_NOTIFICATION", notification)
                    controller.popBackStack()
                }
            }
            // Premium confirmation done: open tracking details or go back to the user account
            1 -> {
                val coroutineScope = this.scope as CoroutineScope
                val confirmation = this.state as PremiumConfirmationState
                val controller = this.navController as androidx.navigation.NavController
                val preferences = this.model as PreferencesDataModel
                val tracker = this.message as PremiumUpgradeTracker
                // This handler is launched for every premium confirmation, before the destination
                // is chosen.
                coroutineScope.launch(block = PremiumConfirmationDoneHandler(tracker))
                // Only sourceType 3 opens tracking details; any other value, e.g. 0, takes the
                // account path.
                if (confirmation.sourceType == 3) {
                    controller.navigate(TrackDestination.TrackingDetailsScreen(confirmation.trackingNumber, confirmation.nickname))
                } else {
                    val userDataPreference = confirmation.userDataPreference
                    coroutineScope.launch { PremiumUpgradeDoneTracker(userDataPreference).track() }
                    // Preferences and the "refresh_user_account" flag are set before navigate()
                    // navigates, so the account screen finds them once shown.
                    controller.previousBackStackEntry?.savedStateHandle?.set("preferences", preferences)
                    controller.currentBackStackEntry?.savedStateHandle?.set("refresh_required", "refresh_user_account")
                    controller.navigate(ProfileDestination.UserAccountScreen, UserAccountNavigation())
                }
            }
            // Leave-at option picked from the dropdown
            else -> {
                // The ObjectRef is the caller's captured variable, so setting element updates that
                // variable directly.
                val selectedDescription = this.state as Ref.ObjectRef<String?>
                val leaveAt = this.scope as LeaveAt
                val viewModel = this.model as SysaTorViewModel
                val savedDescription = this.message as String
                val expanded = this.navController as MutableState<Boolean>
                selectedDescription.element = leaveAt.description
                // Setting expanded to false closes the dropdown once an option is picked.
                expanded.value = false
                // The change flag is true only when the picked description differs from the saved
                // one; picking the saved option again clears it.
                viewModel.onLeaveAtSelected(leaveAt, savedDescription)
            }
        }
    }
}
