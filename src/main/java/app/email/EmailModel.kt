package app.email

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * indexPresent has no JSON mapping; it defaults to 0.
 */
data class EmailModel(
    @field:JsonProperty("userName")
    val userName: String? = "",
    @field:JsonProperty("userEmail")
    val userEmail: String = "",
    val indexPresent: Int = 0
)
