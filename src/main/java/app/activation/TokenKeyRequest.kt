package app.activation

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON body of the recovery e-mail lookup: the number the user entered.
 */
data class TokenKeyRequest(
    @field:JsonProperty("uniqueID") val uniqueID: String? = ""
)
