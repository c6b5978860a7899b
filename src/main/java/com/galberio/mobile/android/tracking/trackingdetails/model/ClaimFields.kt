package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Claim fields
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ClaimFields(
        @JsonProperty("isClaimEligible")
        val isClaimEligible: Boolean = false,
        @JsonProperty("isClaimViewable")
        val isClaimViewable: Boolean = false,
        @JsonProperty("typeOfPackage")
        val typeOfPackage: String? = null
)
