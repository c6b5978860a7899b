/*
 * Backs the claims list screen with Compose state: user data loaded once at creation, and a claims
 * history state fed by collecting the repository's claims flow. Creation starts both loads at
 * once, and a refresh cancels the running collection before starting a new one. Each emission is
 * copied into a fresh ClaimsHistoryState and written through updateClaims, while claim and filter
 * clicks only log.
 */
package actions3

import selrirel.async.StateHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import app.claims4.ClaimsHistoryState
import app.repository.ItemRepository
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.support.Logger2
import com.galberio.mobile.android.claims.details.model.Claim

class ClaimsListViewModel(
    private val getUserData: UserDataSource,
    private val claimsUseCase: ItemRepository
) : ViewModel() {
    /**
     * Readers see this default UserDataPreference until loadUserData returns.
     */
    private val _userDataState = mutableStateOf(UserDataPreference())
    val userDataStateFlow: State<UserDataPreference> get() = _userDataState

    private val _trackingNumberState = mutableStateOf("")
    val trackingNumberStateFlow: State<String> get() = _trackingNumberState

    /**
     * Only the data part of this holder is replaced later, by updateClaims.
     */
    private val _claimsState = mutableStateOf(StateHolder(ClaimsHistoryState()))
    val claimsStateFlow: State<StateHolder<ClaimsHistoryState>> get() = _claimsState

    /** [userDataStateFlow] and [claimsStateFlow] under the names the claims list reads them by. */
    val userDataState: State<UserDataPreference> get() = _userDataState
    val claimsState: State<StateHolder<ClaimsHistoryState>> get() = _claimsState

    /**
     * The running collection of the claims flow, null before the first load.
     */
    private var claimsJob: Job? = null

    init {
        // Launched so init returns at once; the claims load below does not wait for user data.
        viewModelScope.launch {
            _userDataState.value = getUserData.loadUserData()
        }
        loadClaims()
    }

    /** Loads the claims again, as when another screen changed one (the list's refresh request). */
    fun onResetClaimState() = loadClaims()

    fun onClaimClick(claim: Claim) = Logger2.d("Claims: Selected" + claim.claimNumber)

    fun onFilterClick() = Logger2.d("Claims: Filter")

    private fun loadClaims() {
        // Cancelling first keeps an older collector from writing over a newer one's results.
        claimsJob?.cancel()
        // Collects until the next load or until viewModelScope is cancelled on clear.
        claimsJob = viewModelScope.launch {
            claimsUseCase.invoke().collect {
                // A fresh object per emission, so fields from an earlier emission never carry
                // over.
                val claimState = ClaimsHistoryState()
                it.data?.let { data ->
                    claimState.history = data.history
                    claimState.message = data.message
                    claimState.dataState = data.dataState
                    // The error code comes from the emission itself, not its data, and is only set
                    // when data is present.
                    claimState.errorCode = it.errorCode
                }

                // An emission with null data or null dataState writes nothing, so the last state
                // stays on screen.
                it.data?.dataState?.let {
                    // All three outcomes write the same state; the screen tells loading, success
                    // and error apart by claimState.dataState.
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

    fun updateClaims(claim: ClaimsHistoryState) {
        _claimsState.value = _claimsState.value.copy(data = claim)
    }
}
