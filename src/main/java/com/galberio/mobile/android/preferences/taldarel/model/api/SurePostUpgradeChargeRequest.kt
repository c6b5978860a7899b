package com.galberio.mobile.android.preferences.taldarel.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data Model Class representing SurePostUpgradeChargeRequest
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class SurePostUpgradeChargeRequest(
        @JsonProperty("enrollmentInformation")
        val enrollmentInformation: EnrollmentInfo = EnrollmentInfo()
)
