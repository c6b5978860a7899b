/*
 * Applies a preferences result passed back through navigation, then clears it. If preferencesState
 * or its value is null, callbacks receive nothing, but the "preferences" key is still removed from
 * the current back-stack entry's savedStateHandle. With no current entry, nothing is removed.
 */
package app.profile3

import app.account.AccountUserEvent
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

class LoadPreferencesAction(
    private val preferencesState: State<PreferencesDataModel?>?,
    private val callbacks: AccountUserEvent,
    private val navigator: NavController
) {
    fun run() {
        preferencesState?.value?.let { prefsModel ->
            callbacks.updatePreferenceData(prefsModel)
        }
        navigator.currentBackStackEntry
            ?.savedStateHandle
            ?.apply {
                remove<PreferencesDataModel>("preferences")
            }
    }

}
