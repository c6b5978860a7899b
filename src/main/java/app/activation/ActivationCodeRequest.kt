/*
 * Jackson request body with a nullable email and uuid, each defaulting to an empty string.
 */
package app.activation

import com.fasterxml.jackson.annotation.JsonProperty

data class ActivationCodeRequest(
    @field:JsonProperty("email") val email: String? = "",
    @field:JsonProperty("uuid") val uuid: String? = ""
)
