/*
 * Carries a requester's name, email, main and alternate phone numbers with extensions, and a
 * phone-display flag, mapped to and from JSON by Jackson.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike RequesterContactInfoRequest, every property here is read-only. Unknown keys are ignored
 * on reading, and NON_EMPTY drops null or empty-string values on writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RequesterDetails(
    @JsonProperty("name")
    val name: String? = "",
    @JsonProperty("emailAddress")
    val emailAddress: String? = "",
    @JsonProperty("telephone")
    val telephone: String? = "",
    @JsonProperty("phoneExt")
    val phoneExt: String? = "",
    @JsonProperty("altTelephone")
    val altTelephone: String? = "",
    @JsonProperty("altPhoneExt")
    val altPhoneExt: String? = "",
    @JsonProperty("displayPhoneNumber")
    val displayPhoneNumber: Boolean? = false
)
