/*
 * A click action that either finishes through onSuccess or navigates onward from the preferences
 * flow. While the view model is loading and no user is logged in, it only calls onSuccess.
 * Otherwise showCreateProfile chooses between the create-profile screen and the preferences
 * destination. The preferences destination is reached after starting the tracking event and
 * handing over the preferences.
 */
package app.preferences.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.sysator.PreferenceViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreferencesNavigationAction(@JvmField val viewModel: PreferenceViewModel, @JvmField val onSuccess: () -> Unit, @JvmField val navController: NavController, @JvmField val showCreateProfile: Boolean, @JvmField val preferences: PreferencesDataModel?, @JvmField val coroutineScope: CoroutineScope, @JvmField val autoSave: Boolean) : () -> Unit {
    override fun invoke() {
        // Both conditions are needed: loading alone, or being logged out alone, falls through to
        // navigation.
        if (viewModel.isLoading.value as Boolean && !viewModel.appDataPrefUtil.isLoggedIn()) {
            onSuccess()
        } else {
            val user = viewModel.userPreference.value as UserDataPreference
            if (!showCreateProfile) {
                navController.navigate(LoginAndSignUpDestination.CreateProfileScreen(null, null, null, true))
            } else {
                // The add or edit event ([autoSave]: an edit) is sent without waiting, so
                // navigation below goes ahead at once.
                coroutineScope.launch { trackSysaTorEvent(user, autoSave) }
                val entry = navController.currentBackStackEntry
                if (entry != null) {
                    val savedStateHandle = entry.savedStateHandle
                    if (savedStateHandle != null) {
                        // The preferences are stored on the entry that is current before
                        // navigating, so this must run ahead of navigate; with no current entry
                        // nothing is stored.
                        savedStateHandle.set("preferences", preferences)
                    }
                }
                navController.navigate(PreferencesDestination.BrineRenScreen)
            }
        }
    }
}
