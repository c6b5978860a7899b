/*
 * Contact details of a requestor, mapped to lowercase camel-case JSON keys, unlike the capitalized
 * keys of the promotion models; every field is nullable with an empty or false default.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * On serialization, empty-string and null fields are left out of the JSON, and unknown incoming
 * keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RequestorDetail(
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
        @JsonProperty("displayPhoneNumber")
        val displayPhoneNumber: Boolean? = false
)
