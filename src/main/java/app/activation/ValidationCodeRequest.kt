/*
 * Jackson request body with email, activation code and uuid, each nullable and defaulting to an
 * empty string.
 */
package app.activation

import com.fasterxml.jackson.annotation.JsonProperty

data class ValidationCodeRequest(
    @field:JsonProperty("email") val email: String? = "",
    @field:JsonProperty("activationCode") val activationCode: String? = "",
    @field:JsonProperty("uuid") val uuid: String? = ""
)
