/*
 * Holds a contact's name, email and main and alternate phone numbers with their extensions as a
 * Jackson-mapped model.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read. Null or empty-string values are dropped on write, and every
 * property is read-only once the object is built.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ContactInfoResponse(
    @field:JsonProperty("name")
    val name: String? = "",

    @field:JsonProperty("telephone")
    val telephone: String? = "",

    @field:JsonProperty("emailAddress")
    val emailAddress: String? = "",

    @field:JsonProperty("phoneExt")
    val phoneExt: String? = "",

    @field:JsonProperty("altTelephone")
    val altTelephone: String? = "",

    @field:JsonProperty("altPhoneExt")
    val altPhoneExt: String? = "",

    @field:JsonProperty("displayPhoneNumber")
    val displayPhoneNumber: Boolean = false
)
