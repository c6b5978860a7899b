/*
 * Brings the preferences screen in line with flags left in the back-stack entry's saved state. It
 * consumes a refresh flag and merges an upgraded package setting into the view model's preferences
 * data. It then reports a profile-menu event and launches EnrollmentsLoader in the view model's
 * scope. Each saved-state key is removed once read, so running again with the same entry does not
 * repeat the refresh or the merge.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.sysator.EnrollmentsLoader
import app.sysator.PreferenceViewModel
import app.moremenu.actions.reportProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.taldarel.model.api.UpgradeGetEnrollmentsInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreferencesRefreshCoroutine(
    private val entry: NavBackStackEntry,
    private val dialogState: SheetState,
    private val scope: CoroutineScope,
    private val viewModel: PreferenceViewModel,
    private val context: Context,
    private val argument: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val handle = entry.savedStateHandle
        // Only a present flag holding exactly true reloads; a false or null value is still removed
        // below.
        if (handle.contains("isPrefDataRefreshRequired")) {
            if (true == handle.get<Boolean>("isPrefDataRefreshRequired")) {
                if (dialogState.isVisible) {
                    // Launching in the separate scope lets this body go on without waiting for
                    // hide() to finish.
                    scope.launch(block = EnrollmentRefreshCoroutine(dialogState))
                }
                if (handle.contains("preferences")) {
                    handle.remove<Any>("preferences")
                }
                viewModel.isLoading.value = viewModel.appDataPrefUtil.loadingState
                viewModel.loadCountryFromContext(context)
            }
            handle.remove<Boolean?>("isPrefDataRefreshRequired")
        } else if (argument.isNullOrEmpty()) {
            viewModel.loadCountryFromContext(context)
        }

        // A present upgrade response replaces only surePostOrBasicPackageSetting inside
        // getEnrollmentsInfoResponse; copy() keeps every other field.
        val upgradeResponse = handle.get<UpgradeGetEnrollmentsInfoResponse>("PackageUpgradedEnrollDetails")
            if (upgradeResponse != null) {
                val currentData = viewModel.preferencesData.value
                val updatedGetEnrollmentsInfo = currentData.getEnrollmentsInfoResponse.copy(
                    surePostOrBasicPackageSetting = upgradeResponse.surePostOrBasicPackageSetting
                )
                viewModel.preferencesData.value = currentData.copy(
                    getEnrollmentsInfoResponse = updatedGetEnrollmentsInfo
                )
                handle.remove<UpgradeGetEnrollmentsInfoResponse>("PackageUpgradedEnrollDetails")
            }

        reportProfileMenuEvent(
            viewModel.userPreferenceRef.value as UserDataPreference,
            "Profile Menu (known): My Preferences Page"
        )
        viewModel.viewModelScope.launch(block = EnrollmentsLoader(viewModel))
    }
}
