/*
 * Exposes the stored user data as Compose state, which starts as an empty UserDataPreference and
 * is replaced once, when the load started at construction returns.
 */
package app.userdata

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel as ViewModelBase
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.checkout.requests.UserDataSource
import kotlinx.coroutines.launch

class UserDataViewModel(
    private val getUserDataUseCase: UserDataSource
) : ViewModelBase() {

    private val userDataState = mutableStateOf(UserDataPreference())
    val state: State<UserDataPreference> = userDataState

    init {
        // The load runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch {
            userDataState.value = getUserDataUseCase.loadUserData()
        }
    }
}
