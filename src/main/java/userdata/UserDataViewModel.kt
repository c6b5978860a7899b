/*
 * Loads the user data once, when the view model is created, and puts it into Compose state. If the
 * load fails, the error is logged and the state keeps its default UserDataPreference.
 */
package userdata

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.checkout.requests.UserDataSource
import app.support.Logger2 as Logger
import app.support.toJson

class UserDataViewModel(handle: SavedStateHandle, private val getUserDataUseCase: UserDataSource) : BaseViewModel() {
    private val userDataState = mutableStateOf(UserDataPreference())
    val userDataValue: State<UserDataPreference> = userDataState

    init {
        // This catch runs inside the coroutine, so an exception thrown while loading is logged
        // here.
        viewModelScope.launch {
            try {
                userDataState.value = getUserDataUseCase.loadUserData()
            } catch (ex: Exception) {
                // Rethrown so that cancelling viewModelScope ends the coroutine instead of being
                // logged as a failure.
                if (ex is CancellationException) throw ex
                // Uses a fixed message when the exception has none.
                Logger.e(toJson(ex).orEmpty(), ex.message ?: "Unable to retrieve user data preference")
            }
        }
    }
}
