/*
 * Jackson request body pairing a user name, serialized under the key "Username", with an email
 * address.
 */
package app.activation

import com.fasterxml.jackson.annotation.JsonProperty

data class TempPasswordMailRequest(
    @field:JsonProperty("Username") val userName: String = "",
    @field:JsonProperty("email") val email: String = ""
)
