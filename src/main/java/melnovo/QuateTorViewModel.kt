/*
 * Holds the activation screen's state as Compose MutableState fields, each exposed read-only as
 * State. On creation it loads the stored UserDataPreference into preferenceState.
 * sendActivationCode launches a CollectActivationCoroutine that writes activationState, and
 * resetApiState puts back a fresh default. Every coroutine here runs in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package melnovo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.activation.ActivationCodeRequest
import app.login2.createInputFlow
import app.peldalix.QuateTorGateway
import app.userprefs2.UserPrefsRepositoryImpl
import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch
import quatetor.ActivationCodeState

class QuateTorViewModel(
    handle: SavedStateHandle,
    val membershipPrefUtil: UserPrefsRepositoryImpl,
    val melnoVoUseCase: QuateTorGateway
) : ViewModel() {
    val  emailInput: MutableState<String> = mutableStateOf("")
    val isSubmitting: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Each *Flow property is the same object as its MutableState upcast to State, so writes
     * through the mutable field show up here.
     */
    val isSubmittingFlow: State<Boolean> = isSubmitting
    val isSuccess: MutableState<Boolean> = mutableStateOf(false)
    val isSuccessFlow: State<Boolean> = isSuccess
    val userEmail = createInputFlow(handle, "userEmail", viewModelScope)
    val preferenceState: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    val preferenceFlow: State<UserDataPreference> = preferenceState
    val activationState: MutableState<ActivationCodeState> = mutableStateOf(ActivationCodeState())
    val activationFlow: State<ActivationCodeState> = activationState

    init {
        viewModelScope.launch {
            // Until this fetch returns, preferenceState holds a default UserDataPreference.
            val preference = membershipPrefUtil.fetchUserDataPreference()
            preferenceState.value = preference
        }
    }

    /** Asks the service to mail an activation code; activationState follows the request. */
    fun sendActivationCode(request: ActivationCodeRequest) {
        // Each call launches its own collector, so overlapping requests all write activationState
        // and the last emission wins.
        viewModelScope.launch { CollectActivationCoroutine(this@QuateTorViewModel, request)() }
    }

    /** Clears the request's state once its outcome was shown. */
    fun resetApiState() {
        activationState.value = ActivationCodeState()
    }
}
