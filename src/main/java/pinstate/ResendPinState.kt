package pinstate

import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse

/** Where a request to send an entity's PIN again stands, as [VerifyPinState] for the check. */
data class ResendPinState(
    val isLoading: Boolean = false,
    val response: PinVerificationResponse? = null,
    val errorMessage: String? = null,
)
