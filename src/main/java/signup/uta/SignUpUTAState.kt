package signup.uta

import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import androidx.compose.runtime.MutableState as E0_2
import androidx.compose.runtime.MutableState as L1_2
import androidx.compose.runtime.mutableStateOf
import state.ReAcceptUtaCbxState
import state.SignUpState
import state.WithdrawCbxState

/**
 * Holds the sign-up screen state; the L1_2 fields are observed holders, while the var fields are
 * plain values that change without notifying observers.
 */
data class SignUpUTAState(
    val signUpState: L1_2<SignUpState> = mutableStateOf(SignUpState()),
    var signUpRequest: SignUpRequest = SignUpRequest(),
    val withdrawalCheckedState: L1_2<WithdrawCbxState> = mutableStateOf(WithdrawCbxState(false, false, false)),
    val reAcceptUTACheckedState: L1_2<ReAcceptUtaCbxState> = mutableStateOf(ReAcceptUtaCbxState(false, false, false)),
    val hasSignUpSuccess: E0_2<Boolean> = mutableStateOf(false),
    val isUTAError: L1_2<Boolean> = mutableStateOf(false),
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
            errorStateFlow: L1_2<SignUpState>,
            privacyCheckStateFlow: L1_2<WithdrawCbxState>,
            locationConsentStateFlow: L1_2<ReAcceptUtaCbxState>,
            isLoadingState: E0_2<Boolean>,
            locationConsentVisibleFlow: L1_2<Boolean>
        ) = SignUpUTAState(errorStateFlow, withdrawalCheckedState = privacyCheckStateFlow,
            reAcceptUTACheckedState = locationConsentStateFlow, hasSignUpSuccess = isLoadingState,
            isUTAError = locationConsentVisibleFlow)
    }
}
