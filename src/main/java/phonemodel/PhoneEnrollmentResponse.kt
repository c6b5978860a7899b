package phonemodel

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model.ResponseStatus

/**
 * The answer to sending a PIN to a phone that the user adds: the service's response status, whose
 * errors tell why no PIN was sent (error 1082: too many attempts).
 */
data class PhoneEnrollmentResponse(
    val status: ResponseStatus? = null
)
