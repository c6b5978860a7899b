package drabetra

import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraResponse

/**
 * Where a request to send (or send again) a verification PIN stands: waiting, sent with the
 * service's answer, or failed with an error code.
 */
data class ResendCodeState(
    val isLoading: Boolean = false,
    val data: Any? = null,
    val errorCode: String? = null,
) {
    /** Whether the send still waits for its answer, as the screens read it. */
    val loading: Boolean get() = isLoading

    /** The service's answer to the send, once it came. */
    val enrollmentResponse: DrabeTraResponse? get() = data as? DrabeTraResponse

    companion object {
        /** The state with nothing pending, sent or failed, as before any request. */
        @JvmStatic
        fun reset(state: ResendCodeState): ResendCodeState = state.copy(isLoading = false, data = null, errorCode = null)

        /** The state without the answer of the last send, so a screen that reacts to it does not act again. */
        @JvmStatic
        fun withoutEnrollment(state: ResendCodeState): ResendCodeState = state.copy(data = null)
    }
}
