package app.enrollment.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The e-mail address that a code resend is matched against.
 * The JSON key is the callers' argument name: no file of the tree shows the service's key.
 */
data class EmailAddressRequest(
    @field:JsonProperty(value = "emailAddress") val emailAddress: String? = ""
)
