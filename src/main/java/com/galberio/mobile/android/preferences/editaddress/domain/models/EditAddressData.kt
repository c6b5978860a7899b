package com.galberio.mobile.android.preferences.editaddress.domain.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentInformationResponse

/**
 * Data response class for the edit address.
 */
data class EditAddressData(
    @JsonProperty("enrollmentToken")
    val enrollmentToken: String? = "",
    @JsonProperty("authenticationMethods")
    val authenticationMethods: List<String>? = emptyList(),
    @JsonProperty("eligibleForMyChoice")
    val eligibleForMyChoice: Boolean? = false,
    @JsonProperty("identityCheckRequired")
    val identityCheckRequired: Boolean? = true,
    @JsonProperty("errors")
    val errors: List<Errors>? = null,
    @JsonProperty("code")
    val code: Int? = null,
    @JsonProperty("message")
    val message: String? = null,
    /** The enrollment as the service saved it; set when the change is accepted. */
    @JsonProperty("result")
    val result: EnrollmentInformationResponse? = null,
    /** The enrollments the service offers for the address instead, when it matches another one. */
    @JsonProperty("options")
    val options: List<String>? = null,
    @JsonProperty("hasOptions")
    val hasOptions: Boolean? = false,
    @JsonProperty("enrollmentId")
    val enrollmentId: String = ""
)
