/*
 * Holds Compose state for the user's stored data, guest label values and a card key, and starts
 * loading the user data once, when the view model is created.
 */
package app.cancel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel
import app.checkout.requests.UserDataSource
import app.model.parcel.GuestLabelInitialValues

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

import kotlinx.coroutines.launch

class UserDataViewModel(
    handle: SavedStateHandle,
    private val getUserDataUseCase: UserDataSource) : ViewModel() {
    var isLoading: Boolean = false

    private val _userDataState:MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    /**
     * This is the same MutableState object, so callers can write it as well as read it.
     */
    val userDataState = _userDataState

    private val _sessionState: MutableState<GuestLabelInitialValues> = mutableStateOf(GuestLabelInitialValues())
    val sessionState = _sessionState

    private val _cardKeyState: MutableState<String?> = mutableStateOf("")
    val cardKeyState = _cardKeyState



    /**
     * The load runs in viewModelScope. Until it finishes, userDataState holds a default
     * UserDataPreference, and isLoading is not touched.
     */
    init {
        viewModelScope.launch {
            _userDataState.value= getUserDataUseCase.loadUserData()
        }

    }
}
