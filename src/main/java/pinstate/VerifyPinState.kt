package pinstate

import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse

/**
 * Where the check of an entity's (an email's or a phone's) PIN stands: waiting, answered with the
 * service's response (whose status may hold errors), or failed with a message.
 */
data class VerifyPinState(
    val isLoading: Boolean = false,
    val response: PinVerificationResponse? = null,
    val errorMessage: String? = null,
)
