package com.galberio.mobile.android.preferences.editaddress.domain.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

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
    val message: String? = null
)
