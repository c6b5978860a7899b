/*
 * Holds the user's data as Compose state, loads it once when the view model is created, and
 * answers whether that user is logged out.
 */
package app.changedelivery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch

class UserDataViewModel(
    private val getUserData: UserDataSource
) : ViewModel() {

    val userDataState = mutableStateOf(UserDataPreference())
    /**
     * This is the same state object as userDataState, so a write through either name is seen
     * through both.
     */
    val currentUserData: MutableState<UserDataPreference> = userDataState
    val loadingState = mutableStateOf(false)
    val isLoading: Boolean
        get() = loadingState.value

    init {
        // Until this load completes, the state holds a default UserDataPreference, so early reads
        // see its default loginStatus.
        viewModelScope.launch {
            val userData = getUserData.loadUserData()
            userDataState.value = userData
        }
    }

    /**
     * This reads the current state on each call, so its answer can change once the init load
     * finishes.
     */
    fun isLoggedOut(): Boolean = currentUserData.value.loginStatus == LoginStatus.LoggedOut

    /** Set while the sheet asking a logged-out user to sign in is shown. */
    val showSheetPrompt: MutableState<Boolean> = mutableStateOf(false)
}
