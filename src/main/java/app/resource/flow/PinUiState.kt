package app.resource.flow

import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse

/**
 * Where a PIN verification request stands: waiting, answered with the service's response, or
 * failed with an error code.
 */
data class PinUiState(
    val loading: Boolean = false,
    val response: PinVerificationResponse? = null,
    val errorCode: String? = null,
)
