package app.verify.result

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model.ResponseStatus as PhoneResponseStatus

/**
 * The result of sending a PIN to a phone: the service's response status (its code, message and
 * errors).
 */
data class ResponseStatus(
    val responseStatus: PhoneResponseStatus? = null
)
