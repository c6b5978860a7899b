package actions3

import selrirel.async.StateHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import app.claims4.ClaimDetailState
import app.repository.ItemRepository
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch

/**
 * Exposes the signed-in user's data and the detail state of one claim as read-only Compose state.
 */
class ClaimsViewModel(
    private val getUserData: UserDataSource,
    private val claimsUseCase: ItemRepository
) : ViewModel() {
    private val _userDataState = mutableStateOf(UserDataPreference())
    val userDataStateFlow: State<UserDataPreference> get() = _userDataState

    private val _claimsState = mutableStateOf(StateHolder(ClaimDetailState()))
    val claimsStateFlow: State<StateHolder<ClaimDetailState>> get() = _claimsState

    init {
        viewModelScope.launch {
            _userDataState.value = getUserData.loadUserData()
        }
    }


    /**
     * Each call starts a new collector in viewModelScope and never cancels an earlier one, so
     * calling this again for another number leaves both collections writing into the same claim
     * state.
     */
    fun loadClaim(trackingNumber:String){
        viewModelScope.launch {
            claimsUseCase.observeItem(trackingNumber).collect {
                // A fresh state per emission means fields from an earlier emission never carry
                // over; when data is null every field stays at its default.
                val claimState = ClaimDetailState()
                it.data?.let { data ->
                    claimState.history = data.history
                    claimState.message = data.message
                    claimState.dataState = data.dataState
                    claimState.errorCode = it.errorCode
                }

                // The claim state is published only from the handler callbacks, so an emission
                // with no data or no dataState never updates claimsStateFlow.
                it.data?.dataState?.let {
                    DataStateHandler.handle(
                        it!!,
                        onLoading = {
                            updateClaims(claimState)
                        },
                        onSuccess = {
                            updateClaims(claimState)
                        },
                        onError = {
                            updateClaims(claimState)
                        }
                    )
                }
            }
        }
    }
    private fun updateClaims(claim: ClaimDetailState) {
        // Only data is replaced; any other fields of the holder keep their current values.
        _claimsState.value = _claimsState.value.copy(data = claim)
    }
}
