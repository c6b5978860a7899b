/*
 * Loads the stored UserDataPreference once when created and publishes it through preferenceState,
 * with preferenceFlow as its read-only view. LoadPreferenceCoroutine reaches the repository
 * through appDataPrefUtil. stringState starts empty, and nothing here writes it.
 */
package melnovo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.userprefs2.UserPrefsRepository
import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch

class UserPreferenceViewModel(
    val appDataPrefUtil: UserPrefsRepository,
) : ViewModel() {
    val stringState: MutableState<String> = mutableStateOf("")
    val preferenceState: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    val preferenceFlow: State<UserDataPreference> = preferenceState

    init {
        viewModelScope.launch {
            val preference = appDataPrefUtil.fetchUserDataPreference()
            preferenceState.value = preference
        }
    }
}
