/*
 * Requestor name, phone numbers with extensions and email, mapped to JSON keys by Jackson. Every
 * field is nullable and defaults to an empty string, or to false for displayPhoneNumber.
 */
package app.address.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RequestorDetails(
    @field:JsonProperty("name")
    val name: String? = "",
    @field:JsonProperty("telephone")
    val telephone: String? = "",
    @field:JsonProperty("phoneExt")
    val phoneExt: String? = "",
    @field:JsonProperty("emailAddress")
    val emailAddress: String? = "",
    @field:JsonProperty("altTelephone")
    val altTelephone: String? = "",
    @field:JsonProperty("altPhoneExt")
    val altPhoneExt: String? = "",
    @field:JsonProperty("displayPhoneNumber")
    val displayPhoneNumber: Boolean? = false,
)
