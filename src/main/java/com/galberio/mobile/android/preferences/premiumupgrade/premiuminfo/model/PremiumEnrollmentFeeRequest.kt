package com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *  This model class is used as the request params for fee amount
 * */

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumEnrollmentFeeRequest(
    @JsonProperty("enrollmentInformation")
    val enrollmentInformation: EnrollmentInformation? = EnrollmentInformation(),
    @JsonProperty("requestType")
    val requestType: String? = "",
    @JsonProperty("status")
    val status: String? = ""
)
