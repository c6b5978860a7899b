/*
 * Holds a requester's contact details (name, main and alternate phone with extensions, email,
 * phone-display flag) as a JSON body that Jackson reads and writes, with each property bound to
 * the key of the same name.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when reading, and NON_EMPTY leaves null and empty-string fields
 * out when writing. The four var fields can be changed after construction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RequesterContactInfoRequest(
    @JsonProperty("name")
    val name: String? = "",
    @JsonProperty("displayPhoneNumber")
    val displayPhoneNumber: Boolean? = false,
    @JsonProperty("phoneExt")
    var phoneExt: String? = "",
    @JsonProperty("telephone")
    val telephone: String? = "",
    @JsonProperty("emailAddress")
    var emailAddress: String? = "",
    @JsonProperty("altTelephone")
    var altTelephone: String? = "",
    @JsonProperty("altPhoneExt")
    var altPhoneExt: String? = ""
)
