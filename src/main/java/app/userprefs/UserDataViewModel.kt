/*
 * Loads the user's stored preferences once, when the view model is created, and exposes them as
 * Compose state. Until that coroutine finishes, dataState holds a default UserDataPreference and
 * result holds a UserDataHolder built with no arguments.
 */
package app.userprefs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource as UserDataUseCase
import app.hold.DalleNorAnalytics as UserDataHolder
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch

class UserDataViewModel(
    savedStateHandle: SavedStateHandle,
    private val userDataUseCase: UserDataUseCase
) : ViewModel() {
    var result: UserDataHolder = UserDataHolder()

    private val userDataState = mutableStateOf(UserDataPreference())
    val dataState: MutableState<UserDataPreference> = userDataState

    init {
        viewModelScope.launch {
            userDataState.value = userDataUseCase.loadUserData()
            // Runs after the state update, so result wraps the freshly loaded preference instead
            // of the default.
            result = UserDataHolder(dataState.value)
        }
    }
}
