package jaldelin.viewmodel

import address.tracking.JaldeLinTracker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.checkout.requests.UserDataSource

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

import kotlinx.coroutines.launch

/**
 * Viewmodel for the keeping track of user's preferred (address) data.
 *
 * @param userDataUseCase use case to load user data
 */
open class UserDataViewModel(private val userDataUseCase: UserDataSource) : ViewModel() {

    /**
     * Starts as a default UserDataPreference, so anything reading it before the load in init
     * finishes sees that default.
     */
    private val userDataState = mutableStateOf(UserDataPreference())
    private val userDataHolder by userDataState

    /**
     * Current state of the UI. Exposed as read-only.
     */
    var tealiumUtil = JaldeLinTracker()
        private set

    /**
     *  Loads user data on initialisation.
     */
    init {
        // Runs in viewModelScope, so the load is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            userDataState.value = userDataUseCase.loadUserData()
            // Rebuilt only after the load returns; uiState is a plain var, so readers must re-read
            // it rather than expect a change notification.
            tealiumUtil = JaldeLinTracker(userDataHolder)
        }
    }

}
