package dco

import com.galberio.mobile.android.core.model.Errors

/**
 * The outcome of a delivery-change request: the status the service answered with, and its errors.
 */
data class DcoResponse(
    val errors: List<Errors>? = null,
    val statusCode: String? = null,
    val statusMsg: String? = null,
)
