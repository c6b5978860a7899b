package signup.uta

import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import state.ReAcceptUtaCbxState
import state.SignUpState
import state.WithdrawCbxState

/**
 * Holds the sign-up screen state; the MutableState fields are observed holders, while the var fields are
 * plain values that change without notifying observers.
 */
data class SignUpUTAState(
    val signUpState: MutableState<SignUpState> = mutableStateOf(SignUpState()),
    var signUpRequest: SignUpRequest = SignUpRequest(),
    val withdrawalCheckedState: MutableState<WithdrawCbxState> = mutableStateOf(WithdrawCbxState(false, false, false)),
    val reAcceptUTACheckedState: MutableState<ReAcceptUtaCbxState> = mutableStateOf(ReAcceptUtaCbxState(false, false, false)),
    val hasSignUpSuccess: MutableState<Boolean> = mutableStateOf(false),
    val isUTAError: MutableState<Boolean> = mutableStateOf(false),
    var trackingNumber: String = "",
    var selectedDeliveryLocation: String = "",
    var navigateFrom: String = "",
    var isFromSocialSignup: Boolean = false
) {
    /** The re-acceptance screen's name for the regulatory notice's visibility. */
    val isNoticeVisible get() = isUTAError

    companion object {
        /** The router's names: the sign-up view model's states, in the same order. */
        operator fun invoke(
            errorStateFlow: MutableState<SignUpState>,
            privacyCheckStateFlow: MutableState<WithdrawCbxState>,
            locationConsentStateFlow: MutableState<ReAcceptUtaCbxState>,
            isLoadingState: MutableState<Boolean>,
            locationConsentVisibleFlow: MutableState<Boolean>
        ) = SignUpUTAState(errorStateFlow, withdrawalCheckedState = privacyCheckStateFlow,
            reAcceptUTACheckedState = locationConsentStateFlow, hasSignUpSuccess = isLoadingState,
            isUTAError = locationConsentVisibleFlow)
    }
}
