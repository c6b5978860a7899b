/*
 * Carries the requester's contact details for Jackson to read and write: a name, email, main and
 * alternate phones with extensions, plus two nullable flags.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * maybeFraudSupported defaults to null rather than false, so when unset it is dropped on write and
 * stays distinct from an explicit false; empty strings are dropped too.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RequesterContactInfo(
    @JsonProperty("name")
    val name: String? = "",

    @JsonProperty("telephone")
    val telephone: String? = "",

    @JsonProperty("phoneExt")
    val phoneExt: String? = "",

    @JsonProperty("emailAddress")
    val emailAddress: String? = "",

    @JsonProperty("altTelephone")
    val altTelephone: String? = "",

    @JsonProperty("altPhoneExt")
    val altPhoneExt: String? = "",

    @JsonProperty("iobb")
    val iobb: String? = "",

    @JsonProperty("maybeFraudSupported")
    val maybeFraudSupported: Boolean? = null,

    @JsonProperty("displayPhoneNumber")
    val displayPhoneNumber: Boolean? = false
)
