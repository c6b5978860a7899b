/*
 * Enrollment request body that wraps an AddressInformation with a useOriginalAddress flag and an
 * IP address string. Defaults are true and an empty string, and ALWAYS inclusion writes every
 * property, including nulls.
 */
package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.ALWAYS)
data class BelneNiaToEnrollmentRequest(
        @field:JsonProperty("enrollmentInformation")
        val enrollmentInformation: AddressInformation = AddressInformation(),
        @field:JsonProperty("useOriginalAddress")
        var useOriginalAddress: Boolean? = true,
        @field:JsonProperty("ipAddress")
        var ipAddress: String? = ""
)
