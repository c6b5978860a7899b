package app.enrollment.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The e-mail address that a code resend is matched against.
 */
data class EmailAddressRequest(
    @field:JsonProperty(value = "emailAddress") val emailAddress: String? = ""
)
