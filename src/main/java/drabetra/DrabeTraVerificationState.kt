package drabetra

import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraResponse

/**
 * Where the check of a PIN sent to a phone stands: waiting, answered (the service's answer, whose
 * response status may hold errors) or failed with an error code.
 */
data class DrabeTraVerificationState(
    val loading: Boolean = false,
    val errorCode: String? = null,
    val message: String? = null,
    val data: DrabeTraResponse? = null,
)
