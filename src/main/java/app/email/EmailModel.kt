package app.email

import com.fasterxml.jackson.annotation.JsonIgnore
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
) {
    /** The form the e-mail alert screens build an entry in: its index kind, name and address. */
    constructor(kind: Int, name: String?, address: String) : this(name, address, kind)

    // The names the e-mail alert view model reads the recipient by.
    @get:JsonIgnore val email get() = userEmail
    @get:JsonIgnore val address get() = userEmail
    @get:JsonIgnore val name get() = userName
}
