/*
 * Turns a pending profile-menu action string into navigation. handle reads the action from an
 * optional State and then, according to the action, enrollment status and login state, either does
 * nothing, navigates with data placed on the current back-stack entry, or records an analytics
 * event before navigating.
 */
package app.profile3

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.account.AccountUserViewModel
import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.NotificationDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileMenuActionHandler(
    private val actionState: State<String?>?,
    private val viewModel: AccountUserViewModel,
    private val navigator: NavHostController,
    private val scope: CoroutineScope
) {
    suspend fun handle() {
        // Returns without any effect when the state or its value is null, or the value is empty or
        // "NONE".
        val action = actionState?.value?.takeIf { it.isNotEmpty() && it != "NONE" } ?: return
        val preferenceData = viewModel.getPreferenceApiState.value.preferencesData
        val programCode = preferenceData?.getEnrollmentsInfoResponse?.enrollmentStatus
        val isLoggedIn = viewModel.isLoggedIn.value

        // There is no else branch, so any other action string is ignored.
        when {
            action == "DELIVERY_UPDATES" -> {
                if (preferenceData == null) return
                val isSubscribed = programCode == "01" || programCode == "07"
                // Logged out always proceeds. Logged in proceeds only when subscribed. For
                // example, logged in with status "03" does nothing.
                if (isSubscribed || !isLoggedIn) {
                    navigator.currentBackStackEntry?.savedStateHandle?.remove<String>("autoNavigateSection")
                    if (isLoggedIn) {
                        // The preferences go on the current entry, which becomes the previous
                        // entry once navigate runs.
                        navigator.currentBackStackEntry?.savedStateHandle?.set("preferences", preferenceData)
                        navigator.navigate(NotificationDestination.NotificationUI)
                    } else {
                        // The event is launched in the given scope, so navigation below does not
                        // wait for it.
                        scope.launch {
                            trackProfileMenuEvent(
                                UserDataPreference(),
                                "Profile Menu (unknown): Home Screen - Notifications CTA"
                            )
                        }
                        navigateToCreateProfile(navigator)
                    }
                }
            }

            // This branch does not check login or preferences.
            action == "ADD_ADDRESS" -> {
                navigator.currentBackStackEntry?.savedStateHandle?.remove<String>("autoNavigateSection")
                navigateToAddAddress(navigator, viewModel.userDataPreference.value, "NEW_MEMBERSHIP")
            }
        }
    }
}
